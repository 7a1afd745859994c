package cf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under its generated name: the readable continuations.ScopeInfo
 * under another name; the continuation classes (ef.*) are ones.
 */
public interface c_2 extends continuations.ScopeInfo {
    /** The coroutine machinery's own continuation under this name, as ScopeInfo.of gives it under the readable one. */
    static c_2 of(Object continuation) {
        if (continuation instanceof c_2) {
            return (c_2) continuation;
        }
        @SuppressWarnings("unchecked")
        Continuation<Object> real = (Continuation<Object>) continuation;
        return new c_2() {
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
