/*
 * Captures the sheet host's inputs, including the view model, the current and saved selections,
 * form values and a sheet event. When called with a composer, it renders SheetScreens.sheetHost
 * and returns Unit.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public final class SheetHostLambda implements Function2 {
    public final state.SheetCallbacks callbacks;
    public final forms.FormValues formValues;
    public final selection.PaymentSelection savedSelection;
    public final selection.PaymentSelection selection;
    public final states.SheetEvent sheetAction;
    public final state.SheetStateHolder stateHolder;
    public final BaseSheetViewModel viewModel;

    /**
     * selection and savedSelection share the PaymentSelection type, so swapping them at a call
     * site still compiles; the constructor keeps them in the order sheetHost expects.
     */
    public SheetHostLambda(BaseSheetViewModel baseSheetViewModel, selection.PaymentSelection paymentSelection, state.SheetStateHolder sheetStateHolder, state.SheetCallbacks sheetCallbacks, selection.PaymentSelection savedPaymentSelection, forms.FormValues values, states.SheetEvent sheetEvent, int changed) {
        this.viewModel = baseSheetViewModel;
        this.selection = paymentSelection;
        this.stateHolder = sheetStateHolder;
        this.callbacks = sheetCallbacks;
        this.savedSelection = savedPaymentSelection;
        this.formValues = values;
        this.sheetAction = sheetEvent;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of changed is set before updateChangedFlags; for example changed 2 becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments are passed in constructor order, with the composer and flags last.
        screens.SheetScreens.sheetHost(this.viewModel, this.selection, this.stateHolder, this.callbacks, this.savedSelection, this.formValues, this.sheetAction, composer, flags);
        return Unit.INSTANCE;
    }
}
