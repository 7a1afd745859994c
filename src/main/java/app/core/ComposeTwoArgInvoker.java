package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.error.ErrorFormatter;
import app.form.Bridge;
import app.util.AppHelpers;
import app.holder.Holder;
import app.observer.Observer;
import app.sheet.Sheet;
import app.surface.Surface;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls one of nine composables with the stored modifier. Any variant of 8 or more goes to
 * Observer.showAll.
 */
public final class ComposeTwoArgInvoker implements Function2 {
    public final int variant;
    public final Modifier modifier;

    /**
     * The changed argument is not stored. Each branch passes its own fixed value to U instead.
     */
    public ComposeTwoArgInvoker(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Each target gets U(1) or U(7), set per case. Keep the constant when moving a case so the
        // recomposition flags stay the same.
        return switch (this.variant) {
            case 0 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                AppHelpers.AffirmBnplContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                yield Unit.INSTANCE;
            }
            case 1 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Surface.show(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                yield Unit.INSTANCE;
            }
            case 2 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Holder.render(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                yield Unit.INSTANCE;
            }
            case 3 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Sheet.show(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                yield Unit.INSTANCE;
            }
            case 4 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Bridge.bind(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                yield Unit.INSTANCE;
            }
            case 5 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                com.bumptech.glide.c_2.j(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                yield Unit.INSTANCE;
            }
            case 6 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                ErrorFormatter.show(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                yield Unit.INSTANCE;
            }
            case 7 -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Observer.show(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                yield Unit.INSTANCE;
            }
            default -> {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Observer.showAll(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                yield Unit.INSTANCE;
            }
        };
    }
}
