package paymentsheet.compose;

/**
 * This restarts sheetBody with the same captured arguments when its scope recomposes.
 */
public final class SheetBodyLambda implements functions.ComposeFunction {
    public final float cornerRadius;
    public final layout.SheetLayout layout;
    public final ui.Modifier modifier;
    public final functions.Action onPrimaryClick;
    public final functions.Action onSecondaryClick;
    public final state.SheetCallbacks sheetContext;
    public final state.SheetStateHolder sheetViewModel;

    public SheetBodyLambda(state.SheetStateHolder stateHolder, state.SheetCallbacks callbacks, functions.Action onPrimaryClick, functions.Action onSecondaryClick, float cornerRadius, ui.Modifier modifier, layout.SheetLayout sheetLayout, int changed) {
        this.sheetViewModel = stateHolder;
        this.sheetContext = callbacks;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
        this.layout = sheetLayout;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is added to the changed flags captured when the scope was created, which forces
        // the restart to recompose.
        int flags = runtime.ComposerHelpers.updateFlags(this.changed | 1);
        state.SheetStateHolder stateHolder = this.sheetViewModel;
        state.SheetCallbacks callbacks = this.sheetContext;
        functions.Action primaryClick = this.onPrimaryClick;
        functions.Action secondaryClick = this.onSecondaryClick;
        float cornerRadius = this.cornerRadius;
        ui.Modifier modifier = this.modifier;
        layout.SheetLayout layout = this.layout;
        // The argument order has to follow sheetBody's signature, and the layout comes after the
        // modifier.
        screens.SheetScreens.sheetBody(stateHolder, callbacks, primaryClick, secondaryClick, cornerRadius, modifier, layout, composer, (int) flags);
        return core.UnitValue.INSTANCE;
    }
}
