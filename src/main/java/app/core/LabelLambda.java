package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widgets.CommonWidgets;

/**
 * Defers a label text call until the composer invokes it, keeping its arguments fixed.
 */
public final class LabelLambda implements Function2 {
    public final String label;
    public final Modifier content;
    public final int width;
    public final int changedFlags;
    public final int index;

    public LabelLambda(String label, Modifier content, int width, int changedFlags, int index) {
        this.label = label;
        this.content = content;
        this.width = width;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        y0.o_2 caller = (y0.o_2) composer;
        ((Integer) integer).getClass();
        // Sets the lowest bit of the changed flags before passing them on, so the recomposed call
        // is marked forced.
        int index = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int width = this.width;
        y0.o_2 label = caller;
        int modifier = index;
        String content = this.label;
        Modifier callback = this.content;
        // The index field is passed last, after the adjusted flags, in the order the widget
        // expects.
        CommonWidgets.labelText(content, callback, width, label, modifier, this.index);
        return Unit.INSTANCE;
    }
}
