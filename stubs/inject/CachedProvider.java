package inject;

import dagger.internal.DoubleCheck;

/** Dagger's {@code DoubleCheck} (final in the library) under the names the graphs use: the first value is kept. */
public final class CachedProvider implements di.Binding {
    private final dagger.internal.Provider<Object> cached;

    public CachedProvider(ke.h provider) {
        cached = DoubleCheck.provider((dagger.internal.Provider<Object>) provider);
    }

    @Override
    public Object get() {
        return cached.get();
    }
}
