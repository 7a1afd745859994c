/*
 * Captures the arguments for an item tab and, when called with a composer, renders it through
 * TabComposables.itemTab and returns Unit. The variant field switches between two branches. Both
 * branches make the same itemTab call with the same arguments and flags.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final float density;
    public final boolean isEnabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onBack;
    public final Function1 onClose;
    public final boolean showClose;
    public final boolean showDivider;
    public final sheet.ItemEntry itemEntry;
    public final int variant;

    /**
     * The argument order matches itemTab's parameter order, with changed and variant added at the
     * end.
     */
    public ScreenContentLambda(sheet.ItemEntry itemEntry, float density, boolean isEnabled, boolean showDivider, boolean showClose, Function1 onBack, Function1 onClose, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.itemEntry = itemEntry;
        this.density = density;
        this.isEnabled = isEnabled;
        this.showDivider = showDivider;
        this.showClose = showClose;
        this.onBack = onBack;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Because every branch ends in the same call, any variant value, 0 or otherwise, produces
        // the same output.
        switch (this.variant) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on changed before updateChangedFlags, so changed 6 becomes 7 and 7
                // stays 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order must match itemTab's parameter list exactly; the fields are
                // passed unchanged.
                TabComposables.itemTab(this.itemEntry, this.density, this.isEnabled, this.showDivider, this.showClose, this.onBack, this.onClose, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TabComposables.itemTab(this.itemEntry, this.density, this.isEnabled, this.showDivider, this.showClose, this.onBack, this.onClose, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
