/*
 * Holds the suspended state of IntegrityManager.requestNonce: on resume, invokeSuspend stores the
 * result, marks label and calls requestNonce again with this object as its continuation.
 */
package integrity;

import core.ScopeEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestNonceContinuation extends ContinuationImpl {
    public IntegrityManager source;
    public Object result;
    public int label;
    public final IntegrityManager owner;

    public RequestNonceContinuation(IntegrityManager integrityManager, Continuation<Object> continuationImpl) {
        super(continuationImpl);
        this.owner = integrityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit while keeping the state bits below it, so a label of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object requestNonce = this.owner.requestNonce(this);
        // Returning the suspension marker as it is lets the caller suspend as well; any finished
        // value is boxed through ScopeEvent.box.
        return requestNonce == CoroutineSingletons.COROUTINE_SUSPENDED ? requestNonce : ScopeEvent.box(requestNonce);
    }
}
