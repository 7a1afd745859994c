/*
 * Continuation for a suspending resume call on a MandateType: when resumed it stores the result,
 * sets the label's sign bit and calls resume again with itself.
 */
package app.flow;

import providers.MandateType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final MandateType mandate;
    public Object result;
    public int label;

    public ContinuationWrapper(MandateType mandate, Continuation completion) {
        super(completion);
        this.mandate = mandate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        int previousLabel = this.label;
        this.label = previousLabel | Integer.MIN_VALUE;
        // Whatever resume returns goes straight back to whoever resumed this continuation.
        return (this.mandate).resume(null, this);
    }
}
