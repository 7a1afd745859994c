/*
 * A suspend block that maps a ButtonEvent to the value passed to the held PrimaryButton's b
 * method. invoke makes a fresh copy through create with the given continuation, runs its
 * invokeSuspend with Unit and returns Unit. The button is read from the shared MutableState when
 * the block runs, not when it is constructed.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import kotlin.ResultKt;

public final class PrimaryButtonStateEffect extends continuations.SuspendBlock implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState buttonState;
    public final states.ButtonEvent event;

    public PrimaryButtonStateEffect(states.ButtonEvent event, androidx.compose.runtime.MutableState mutableState, coroutines.ScopeInfo scopeInfo) {
        super(2, scopeInfo);
        this.event = event;
        this.buttonState = mutableState;
    }

    @Override
    public final coroutines.ScopeInfo create(Object value, coroutines.ScopeInfo scopeInfo) {
        return new PrimaryButtonStateEffect(this.event, this.buttonState, scopeInfo);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PrimaryButtonStateEffect primaryButtonStateEffect = (PrimaryButtonStateEffect) create((concurrency.Scope) scope, (coroutines.ScopeInfo) continuation);
        Unit unitValue = Unit.INSTANCE;
        primaryButtonStateEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Kotlin Result is rethrown here, before the button is touched.
        ResultKt.throwOnFailure(result);
        PrimaryButton primaryButton = (PrimaryButton) this.buttonState.getValue();
        // With no button held, nothing happens, even for event types that would otherwise throw.
        if (primaryButton != null) {
            states.ButtonEvent event = this.event;
            // A null event leaves this value null, so b receives null.
            ErrorResult btnErrorResult = null;
            if (event != null) {
                // Start and reset events map to shared singletons, while a complete event builds a
                // new CompleteResult carrying that event's payload each time.
                if (event instanceof states.StartEvent) {
                    btnErrorResult = StartResult.INSTANCE;
                } else if (event instanceof states.ResetEvent) {
                    btnErrorResult = ResetResult.INSTANCE;
                } else {
                    if (!(event instanceof states.CompleteEvent)) {
                        // Any ButtonEvent other than the three handled kinds throws
                        // IllegalStateFailure, and b is not called.
                        throw new errors.IllegalStateFailure();
                    }
                    btnErrorResult = new CompleteResult(((states.CompleteEvent) event).payload);
                }
            }
            primaryButton.b(btnErrorResult);
        }
        return Unit.INSTANCE;
    }
}
