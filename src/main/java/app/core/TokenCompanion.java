package app.core;

/**
 * Returns the one shared serializer instance; no new serializer is built per call.
 */
public final class TokenCompanion {
    public final Jf.a_2 serializer() {
        return TokenSerializer.INSTANCE;
    }
}
