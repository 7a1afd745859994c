package coroutines;

import continuations.ScopeInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under a readable name, made with its completion as a ScopeInfo. The bodies
 * write create(value, ScopeInfo); the coroutine machinery (launch, LaunchedEffect) calls
 * create(value, Continuation), which hands on to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements ScopeInfo {
    protected SuspendLambda(int arity, ScopeInfo completion) {
        super(arity, completion);
    }

    public abstract ScopeInfo create(Object value, ScopeInfo completion);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, ScopeInfo.of(completion));
    }
}
