package di;

/** Dagger's {@code DoubleCheck.provider} as the feature graph names it. */
public final class Singletons {
    private Singletons() {
    }

    /**
     * Always wraps anew, unlike Dagger, which returns an already double-checked provider
     * unchanged.
     */
    public static Binding of(Source provider) {
        return new inject.CachedProvider(provider);
    }
}
