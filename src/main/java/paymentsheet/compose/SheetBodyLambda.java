/*
 * Holds the arguments for the sheet body and, when called with a composer, renders it through
 * SheetScreens.sheetBody with flags derived from the stored changed value, then returns Unit.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetBodyLambda implements Function2 {
    public final float cornerRadius;
    public final layout.SheetLayout layout;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final state.SheetCallbacks callbacks;
    public final state.SheetStateHolder stateHolder;

    /**
     * The constructor's sheetLayout argument comes after modifier and is stored in the layout
     * field.
     */
    public SheetBodyLambda(state.SheetStateHolder stateHolder, state.SheetCallbacks callbacks, Function0 onPrimaryClick, Function0 onSecondaryClick, float cornerRadius, androidx.compose.ui.Modifier modifier, layout.SheetLayout sheetLayout, int changed) {
        this.stateHolder = stateHolder;
        this.callbacks = callbacks;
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
        // Bit 0 is set first, so changed 0 gives 1 and changed 8 gives 9 before updateChangedFlags
        // runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The fields are passed in constructor order, so adding a sheetBody parameter means
        // changing the constructor, the field list and this call together.
        screens.SheetScreens.sheetBody(this.stateHolder, this.callbacks, this.onPrimaryClick, this.onSecondaryClick, this.cornerRadius, this.modifier, this.layout, composer, flags);
        return Unit.INSTANCE;
    }
}
