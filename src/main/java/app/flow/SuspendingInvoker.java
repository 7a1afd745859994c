package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

/**
 * Continuation state for DeferredValue.compute; label and result carry state across a suspension.
 */
public final class SuspendingInvoker extends ContinuationImpl {
    public final DeferredValue invoker;
    public Job scope;
    public Object result;
    public int label;

    public SuspendingInvoker(DeferredValue invoker, Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        int previousLabel = this.label;
        // Setting the sign bit lets compute tell a resume from a first call while keeping the
        // state in the low bits.
        this.label = previousLabel | Integer.MIN_VALUE;
        // compute's own answer goes back: suspended, or the value it finished with.
        return (this.invoker).compute(null, this);
    }
}
