/*
 * Defers a call to CommonWidgets.labelText with the label, Modifier, width and two flag values
 * captured at construction. invoke type-checks the Integer argument, ignores its value and returns
 * Unit.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widgets.CommonWidgets;

public final class LabelLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final int width;
    public final int changedFlags;
    public final int defaults;

    public LabelLambda(String label, Modifier modifier, int width, int changedFlags, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.width = width;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        y0.o_2 composer = (y0.o_2) composerValue;
        ((Integer) changedValue).getClass();
        // Sets the lowest bit before updateChangedFlags, so a stored 4 goes in as 5; defaults is
        // passed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int width = this.width;
        String label = this.label;
        Modifier modifier = this.modifier;
        // The defaults field is passed last, after the adjusted flags, in the order the widget
        // expects.
        CommonWidgets.labelText(label, modifier, width, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
