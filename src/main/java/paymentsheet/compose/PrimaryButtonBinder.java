/*
 * Collects a flow and applies each value to the PrimaryButton held in a shared MutableState.
 * Variant 0 takes ButtonUiState values and hands them straight to the button's c method. Any other
 * variant takes ButtonEvent values and runs PrimaryButtonStateEffect on MainContext to apply them.
 */
package paymentsheet.compose;

import kotlin.Unit;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class PrimaryButtonBinder implements flows.FlowCollector {
    public final androidx.compose.runtime.MutableState buttonState;
    public final int variant;

    public PrimaryButtonBinder(androidx.compose.runtime.MutableState mutableState, int variant) {
        this.variant = variant;
        this.buttonState = mutableState;
    }

    @Override
    public final Object emit(Object value, coroutines.ScopeInfo scopeInfo) {
        Unit unitValue = Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.buttonState;
        switch (this.variant) {
            case 0:
                ButtonUiState uiState = (ButtonUiState) value;
                // The button is read on each emission, so every value goes to whatever button the
                // state holds at that moment.
                PrimaryButton button = (PrimaryButton) mutableState.getValue();
                // If no button is held yet, the value is dropped rather than queued.
                if (button != null) {
                    button.c(uiState);
                }
                return unitValue;
            default:
                states.ButtonEvent event = (states.ButtonEvent) value;
                Object result = concurrency.CoroutineUtils.runWith(dispatch.MainContext.INSTANCE, new PrimaryButtonStateEffect(event, mutableState, null), scopeInfo);
                // The suspension marker is returned as is so the caller suspends; any completed
                // result is replaced with Unit.
                if (result != intrinsics.CoroutineState.COROUTINE_SUSPENDED) {
                    result = unitValue;
                }
                return result;
        }
    }
}
