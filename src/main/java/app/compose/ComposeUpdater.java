package app.compose;

import Ye.z_2;

import y0.o_2;

/**
 * Restarts a composable call with the same captured arguments when the composer asks to recompose
 * this scope.
 */
public final class ComposeUpdater implements mf.e_2 {
    public final PaymentMethodType owner;
    public final K0.i_2 state;
    public final p0.e_2 colors;
    public final float density;
    public final long timeout;
    public final long flags;
    public final long scope;
    public final G0.b_2 style;
    public final int changed;

    public ComposeUpdater(PaymentMethodType owner, K0.i_2 state, p0.e_2 colors, float density, long timeout, long flags, long scope, G0.b_2 style, int changed) {
        this.owner = owner;
        this.state = state;
        this.colors = colors;
        this.density = density;
        this.timeout = timeout;
        this.flags = flags;
        this.scope = scope;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        o_2 composer = (o_2) o;
        ((Integer) o1).getClass();
        // Bit 1 of the changed mask is forced on before the flags are passed back into the
        // composable call.
        int updatedChanged = y0.d_2.U(changed | 1);
        G0.b_2 style = this.style;
        k1.i_2.g(owner, state, this.colors, density, timeout, flags, scope, style, composer, updatedChanged);
        // The Integer argument is only unboxed to check its type; the shared unit value is always
        // returned.
        return z_2.a;
    }
}
