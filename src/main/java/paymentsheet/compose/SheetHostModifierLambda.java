/*
 * Captures eight arguments in Object-typed slots and renders one of three composables chosen by
 * variant: 0 calls SheetScreens.sheetHostWithModifier, 1 calls FieldComposables.fieldRow, and any
 * other value calls h.k. The slot names fit only variant 0. For the other variants the slots hold
 * field-related values such as a ContentScope, FieldState values and callbacks. Each branch casts
 * the slots back to the types its target expects.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public final class SheetHostModifierLambda implements Function2 {
    public final Object viewModel;
    public final Object selection;
    public final Object stateHolder;
    public final Object callbacks;
    public final Object savedSelection;
    public final Object formValues;
    public final Object sheetEvent;
    public final Object modifier;
    public final int variant;

    /**
     * This constructor always sets variant 0, and its arguments line up in order with
     * sheetHostWithModifier's parameters.
     */
    public SheetHostModifierLambda(BaseSheetViewModel baseSheetViewModel, selection.PaymentSelection paymentSelection, state.SheetStateHolder sheetStateHolder, state.SheetCallbacks sheetCallbacks, selection.PaymentSelection savedPaymentSelection, forms.FormValues values, states.SheetEvent event, androidx.compose.ui.Modifier uiModifier, int changed) {
        this.variant = 0;
        this.viewModel = baseSheetViewModel;
        this.selection = paymentSelection;
        this.stateHolder = sheetStateHolder;
        this.callbacks = sheetCallbacks;
        this.savedSelection = savedPaymentSelection;
        this.formValues = values;
        this.sheetEvent = event;
        this.modifier = uiModifier;
        this.changed = changed;
    }

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In every branch, bit 0 of changed is set before updateChangedFlags; for example
                // changed 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                screens.SheetScreens.sheetHostWithModifier((BaseSheetViewModel) this.viewModel, (selection.PaymentSelection) this.selection, (state.SheetStateHolder) this.stateHolder, (state.SheetCallbacks) this.callbacks, (selection.PaymentSelection) this.savedSelection, (forms.FormValues) this.formValues, (states.SheetEvent) this.sheetEvent, (androidx.compose.ui.Modifier) this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For variant 1 the slots hold, in constructor order, the scope, a String, a
                // Function1, a FieldState, a Function2, an InputConfig and two Function0 values.
                fields.FieldComposables.fieldRow((layouts.ContentScope) this.viewModel, (String) this.selection, (Function1) this.savedSelection, (fieldstate.FieldState) this.stateHolder, (Function2) this.callbacks, (input.InputConfig) this.formValues, (Function0) this.sheetEvent, (Function0) this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For the default variant the second and third arguments are both FieldState, the
                // eighth is an ElementState, and the rest are callbacks.
                android.support.v4.media.session.h.k((layouts.ContentScope) this.viewModel, (fieldstate.FieldState) this.selection, (fieldstate.FieldState) this.savedSelection, (Function1) this.stateHolder, (Function0) this.callbacks, (Function1) this.formValues, (Function0) this.sheetEvent, (elements.ElementState) this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Arguments land in slots so that invoke passes them back in this constructor's order: second
     * into selection, third into savedSelection, fourth into stateHolder, and so on. Casts happen
     * only in invoke, so a value of the wrong type for the chosen variant throws
     * ClassCastException there, not here.
     */
    public SheetHostModifierLambda(layouts.ContentScope scope, Object second, Object third, Object fourth, Function function, Object sixth, Function0 action, Object eighth, int changed, int variant) {
        this.variant = variant;
        this.viewModel = scope;
        this.selection = second;
        this.savedSelection = third;
        this.stateHolder = fourth;
        this.callbacks = function;
        this.formValues = sixth;
        this.sheetEvent = action;
        this.modifier = eighth;
        this.changed = changed;
    }
}
