/*
 * Works as a hand-written state machine that emits one supplied value and then suspends until
 * cancellation. Between calls, its SuspendingInvoker continuation keeps the label and the resumed
 * result.
 */
package app.flow;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A value read through its supplier. compute collects it as a state is collected: it hands the
 * current value to the collector, then stays until the collecting coroutine is cancelled.
 */
public final class DeferredValue {
    /**
     * The supplier is called once per compute, at emit time, so each collection reads the value
     * current at that moment.
     */
    public final Function0 supplier;

    public DeferredValue(Function0 supplier) {
        this.supplier = supplier;
    }

    public final Object compute(Object collector, Continuation continuation) {
        SuspendingInvoker state;
        // A SuspendingInvoker whose label has the sign bit set is reused, with the bit cleared.
        // Any other continuation starts a fresh state at label 0.
        if (continuation instanceof SuspendingInvoker && (((SuspendingInvoker) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SuspendingInvoker) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SuspendingInvoker(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                // Each case first rethrows any failure the resumed result carries.
                ResultKt.throwOnFailure(state.result);
                state.label = 1;
                if (((FlowCollector) collector).emit(supplier.invoke(), state) == suspended) {
                    return suspended;
                }
            // The cases fall through: if emit finishes without suspending, control goes straight
            // on to awaiting cancellation.
            case 1:
                ResultKt.throwOnFailure(state.result);
                state.label = 2;
                if (DelayKt.awaitCancellation(state) == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(state.result);
                // awaitCancellation never returns normally, so this throw only completes the
                // Nothing type.
                throw new KotlinNothingValueException();
            default:
                // Any label other than 0, 1 or 2 means the machine was resumed before being
                // invoked.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
