/*
 * Holds the suspended state of IntegrityManager.prepareRequest so the call can be resumed:
 * invokeSuspend saves the incoming result, marks label, and re-enters prepareRequest with this
 * same object.
 */
package integrity;

import core.ScopeEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IntegrityManager owner;

    public PrepareRequestContinuation(IntegrityManager integrityManager, Continuation<Object> continuationImpl) {
        super(continuationImpl);
        this.owner = integrityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the top bit and keeps the lower bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object prepareRequest = this.owner.prepareRequest(this);
        // The suspension marker passes through unchanged, so the caller suspends too; any other
        // value goes through ScopeEvent.box first.
        return prepareRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? prepareRequest : ScopeEvent.box(prepareRequest);
    }
}
