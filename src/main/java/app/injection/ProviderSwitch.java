/*
 * Creates a new holder on every get, each bound to the scope's component cast to ModuleScope.
 */
package app.injection;

public final class ProviderSwitch implements ke.h {
    public final ModuleScope scope;
    public final int kind;

    public ProviderSwitch(ModuleScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 gives a ComponentHolder, kind 1 a PaymentContext, and any other kind a
        // ViewModelHolder.
        switch (kind) {
            case 0: {
                return new ComponentHolder((ModuleScope) this.scope.component);
            }
            case 1: {
                return new PaymentContext((ModuleScope) this.scope.component);
            }
            default: {
                return new ViewModelHolder((ModuleScope) this.scope.component);
            }
        }
    }
}
