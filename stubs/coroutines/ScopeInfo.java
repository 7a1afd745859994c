package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Continuation under the sheet files' readable name: the same as continuations.ScopeInfo
 * (and cf.c_2); of gives the coroutine machinery's own under it.
 */
public interface ScopeInfo extends continuations.ScopeInfo, cf.c_2 {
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
