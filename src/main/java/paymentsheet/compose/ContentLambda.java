/*
 * Captures the arguments for a tab and renders it when called with a composer: variant 0 goes to
 * TabComposables.primaryTab and any other variant goes to secondaryTab. Both branches pass the
 * same fields in the same order. Both derive their flags from the stored changed value with bit 0
 * set.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final float elevation;
    public final boolean isEnabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onClick;
    public final boolean showBorder;
    public final int variant;

    /**
     * The constructor's argument order differs from the field order; variant is the last argument
     * and changed is the one before it.
     */
    public ContentLambda(float elevation, boolean isEnabled, boolean showBorder, Function1 onClick, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.elevation = elevation;
        this.isEnabled = isEnabled;
        this.showBorder = showBorder;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 is matched exactly, so variants 1, 2 or -1 all render secondaryTab.
        switch (this.variant) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the lowest bit before updateChangedFlags; for example a changed of
                // 4 becomes 5, and 5 stays 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabComposables.primaryTab(this.elevation, this.isEnabled, this.showBorder, this.onClick, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabComposables.secondaryTab(this.elevation, this.isEnabled, this.showBorder, this.onClick, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
