/*
 * Provider for ComponentImpl: kind 0 gives a ChainFactory variant 2, and any other kind gives a
 * ChainFactoryB variant 1, both over the component.
 */
package app.injection;

import chain.ChainFactory;
import chain.ChainFactoryB;

public final class SecondaryProviderSwitch implements ke.h {
    public final ComponentImpl component;
    public final int kind;

    public SecondaryProviderSwitch(ComponentImpl component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // componentImpl is read when get runs, not at construction.
                return new ChainFactory(this.component.componentImpl, 2);
            }
            default: {
                return new ChainFactoryB(this.component.componentImpl, 1);
            }
        }
    }
}
