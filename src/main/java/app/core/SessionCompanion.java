package app.core;

/**
 * Reads a lazily created serializer, so the first call builds it and later calls reuse it.
 */
public final class SessionCompanion {
    public final Jf.a_2 serializer() {
        return (Jf.a_2) ((Ye.g) Session.cachedSerializer).getValue();
    }
}
