/*
 * A Function2 that captures every argument of a call to k1.i_2.g and replays that call when
 * invoked with a composer. The stored fields are passed through unchanged. Only the composer
 * argument and the adjusted flags vary per invocation. The second argument is only checked by the
 * Integer cast; its value is never read.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y0.o_2;

public final class ComposeUpdater implements Function2<Object, Object, Object> {
    public final PaymentMethodType sheetState;
    public final androidx.compose.ui.Modifier modifier;
    public final p0.e_2 shape;
    public final float elevation;
    public final long background;
    public final long contentColor;
    public final long scrim;
    public final G0.b_2 content;
    public final int changed;

    public ComposeUpdater(PaymentMethodType sheetState, androidx.compose.ui.Modifier modifier, p0.e_2 shape, float elevation, long background, long contentColor, long scrim, G0.b_2 content, int changed) {
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.background = background;
        this.contentColor = contentColor;
        this.scrim = scrim;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        o_2 composer = (o_2) o;
        ((Integer) o1).getClass();
        // The flags come from the captured changed with bit 0 forced on, not from the second
        // argument; for example, changed 4 becomes 5 before
        // RecomposeScopeImplKt.updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The captured fields go in constructor order, with the composer inserted just before the
        // flags.
        k1.i_2.g(sheetState, modifier, shape, elevation, background, contentColor, scrim, content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
