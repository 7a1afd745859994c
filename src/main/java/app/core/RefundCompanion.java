package app.core;

/**
 * Returns the one shared serializer instance; no new serializer is built per call.
 */
public final class RefundCompanion {
    public final Jf.a_2 serializer() {
        return RefundSerializer.INSTANCE;
    }
}
