package app.injection;

import kotlin.jvm.functions.Function0;

import results.ResultPair;

/**
 * Kinds 0 and 2 return first, 1 and any other kind return second; each call fetches the pair
 * again.
 */
public final class ConfigProvider implements Function0 {
    public final Xe.a_2 readyListener;
    public final int kind;

    public ConfigProvider(Xe.a_2 readyListener, int kind) {
        this.readyListener = readyListener;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Xe.a_2 p = (Xe.a_2) this.readyListener;
                return ((ResultPair) p.get()).first;
            }
            case 1: {
                Xe.a_2 p = (Xe.a_2) this.readyListener;
                return ((ResultPair) p.get()).second;
            }
            case 2: {
                Xe.a_2 p = (Xe.a_2) this.readyListener;
                return ((ResultPair) p.get()).first;
            }
            default: {
                Xe.a_2 p = (Xe.a_2) this.readyListener;
                return ((ResultPair) p.get()).second;
            }
        }
    }
}
