package app.injection;

import chain.ChainFactory;
import chain.ChainFactoryB;

/**
 * Kind 0 builds a ChainFactory and every other kind builds a ChainFactoryB, both from the same
 * component.
 */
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
                ComponentImpl p = (ComponentImpl) this.component;
                return new ChainFactory(p.componentImpl, 2);
            }
            default: {
                ComponentImpl p = (ComponentImpl) this.component;
                return new ChainFactoryB(p.componentImpl, 1);
            }
        }
    }
}
