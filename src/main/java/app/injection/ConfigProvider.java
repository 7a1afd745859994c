/*
 * Defers reading a ResultPair until invoked, then returns one of its two halves chosen by kind.
 */
package app.injection;

import dagger.Lazy;

import kotlin.jvm.functions.Function0;

import results.ResultPair;

public final class ConfigProvider implements Function0 {
    public final Lazy lazyPair;
    public final int kind;

    public ConfigProvider(Lazy lazyPair, int kind) {
        this.lazyPair = lazyPair;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 give first, while kind 1 and any other kind give second. The pair is
        // fetched from lazyPair on every call.
        switch (kind) {
            case 0: {
                return ((ResultPair) this.lazyPair.get()).first;
            }
            case 1: {
                return ((ResultPair) this.lazyPair.get()).second;
            }
            case 2: {
                return ((ResultPair) this.lazyPair.get()).first;
            }
            default: {
                return ((ResultPair) this.lazyPair.get()).second;
            }
        }
    }
}
