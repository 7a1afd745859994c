package paymentsheet.compose;

/**
 * A single class serves two call sites picked by variant; both branches currently render the same
 * itemTab.
 */
public final class ScreenContentLambda implements functions.ComposeFunction {
    public final float density;
    public final boolean isEnabled;
    public final ui.Modifier modifier;
    public final functions.Callback onBack;
    public final functions.Callback onClose;
    public final boolean showClose;
    public final boolean showDivider;
    public final sheet.ItemEntry sheetState;
    public final int variant;

    public ScreenContentLambda(sheet.ItemEntry itemEntry, float density, boolean isEnabled, boolean showDivider, boolean showClose, functions.Callback onBack, functions.Callback onClose, ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.sheetState = itemEntry;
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
        // The value of variant only chooses the branch; any value other than 0 takes the default
        // branch.
        switch (this.variant) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 on the captured changed flags tells the callee to recompose even
                // though no parameter changed.
                int flags = runtime.ComposerHelpers.updateFlags(this.changed | 1);
                sheet.ItemEntry entry = this.sheetState;
                float density = this.density;
                boolean isEnabled = this.isEnabled;
                boolean showDivider = this.showDivider;
                boolean showClose = this.showClose;
                functions.Callback onBack = this.onBack;
                functions.Callback onClose = this.onClose;
                ui.Modifier modifier = this.modifier;
                // The argument order must match itemTab's parameter list exactly; the fields are
                // copied into locals unchanged.
                TabComposables.itemTab(entry, density, isEnabled, showDivider, showClose, onBack, onClose, modifier, composer, (int) flags);
                return core.UnitValue.INSTANCE;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = runtime.ComposerHelpers.updateFlags(this.changed | 1);
                sheet.ItemEntry entry = this.sheetState;
                float density = this.density;
                boolean isEnabled = this.isEnabled;
                boolean showDivider = this.showDivider;
                boolean showClose = this.showClose;
                functions.Callback onBack = this.onBack;
                functions.Callback onClose = this.onClose;
                ui.Modifier modifier = this.modifier;
                TabComposables.itemTab(entry, density, isEnabled, showDivider, showClose, onBack, onClose, modifier, composer, (int) flags);
                return core.UnitValue.INSTANCE;
            }
        }
    }
}
