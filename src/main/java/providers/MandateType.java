/*
 * Sends a value through a resumable two-step state machine kept in a ContinuationWrapper. Step 0
 * starts the send, and step 1 finishes it if the send had to suspend.
 */
package providers;

import app.flow.ContinuationWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;

/** Hands values on to a channel: resume sends one and waits until the channel takes it. */
public final class MandateType {
    public final SendChannel channel;

    public MandateType(SendChannel channel) {
        this.channel = channel;
    }

    public final Object resume(Object value, Continuation continuation) {
        ContinuationWrapper state;
        // The given wrapper is reused only when its label's sign bit is set. Clearing that bit
        // gives the step to run, so MIN_VALUE + 1 becomes step 1.
        if (continuation instanceof ContinuationWrapper && (((ContinuationWrapper) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ContinuationWrapper) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ContinuationWrapper(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                // The label is set to 1 before sending, so a suspended send comes back into the
                // step-1 branch.
                state.label = 1;
                if (channel.send(value, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
