/*
 * Keeps the suspended state of IntegrityManager.requestToken across suspension points:
 * invokeSuspend records the resumed result, marks label and re-enters requestToken with this
 * continuation.
 */
package integrity;

import core.ScopeEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestTokenContinuation extends ContinuationImpl {
    public IntegrityManager first;
    public IntegrityManager second;
    public Object result;
    public int label;
    public final IntegrityManager owner;

    public RequestTokenContinuation(IntegrityManager integrityManager, Continuation<Object> continuationImpl) {
        super(continuationImpl);
        this.owner = integrityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added and the lower bits stay, so a label of 3 turns into
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object requestToken = this.owner.requestToken(this);
        // If requestToken suspends again, the marker is handed straight back so suspension reaches
        // the caller; otherwise the result is passed through ScopeEvent.box.
        return requestToken == CoroutineSingletons.COROUTINE_SUSPENDED ? requestToken : ScopeEvent.box(requestToken);
    }
}
