package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.error.ErrorFormatter;
import app.render.Renderer;
import app.state.Content;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs a composable with stored arguments. Variant 0 holds a String and variant 1 holds a
 * Content.
 */
public final class RecomposeAction implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds either the text or the Content, and the variant decides the cast in invoke.
     */
    public final Object content;
    public final int changed;
    public final int defaults;

    public RecomposeAction(Modifier modifier, Content content, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public RecomposeAction(String text, Modifier modifier, int changed, int defaults) {
        this.variant = 0;
        this.content = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // ORing 1 into changed before passing it through U gives the flags used when calling the
        // composable again. The second argument is only unboxed, and its value is not used.
        return switch (this.variant) {
            case 0 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                String text = (String) this.content;
                Modifier modifier = this.modifier;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                Renderer.render(text, modifier, composer, flags, defaults);
                yield Unit.INSTANCE;
            }
            default -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Modifier modifier = this.modifier;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Content content = (Content) this.content;
                int defaults = this.defaults;
                ErrorFormatter.format(modifier, content, composer, flags, defaults);
                yield Unit.INSTANCE;
            }
        };
    }
}
