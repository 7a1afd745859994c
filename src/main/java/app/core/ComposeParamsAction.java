package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs StyledText.render with the stored text, modifier, color and style.
 */
public final class ComposeParamsAction implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final TextStyle style;
    public final int changed;

    public ComposeParamsAction(String text, Modifier modifier, long color, TextStyle style, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        y0.o_2 composer = (y0.o_2) composerValue;
        ((Integer) changedValue).intValue();
        // ORing 1 into the stored changed value before U gives the flags for the call made again.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long color = this.color;
        String text = this.text;
        TextStyle style = this.style;
        StyledText.render(text, this.modifier, color, style, composer, flags);
        return Unit.INSTANCE;
    }
}
