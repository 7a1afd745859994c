package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's Continuation under a readable name; of() gives the coroutine machinery's own under it. */
public interface ScopeInfo extends Continuation<Object> {
    @SuppressWarnings("unchecked")
    static ScopeInfo of(Continuation<?> continuation) {
        if (continuation instanceof ScopeInfo) {
            return (ScopeInfo) continuation;
        }
        Continuation<Object> real = (Continuation<Object>) continuation;
        return new ScopeInfo() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
