package cf;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.Continuation under its generated name: the readable continuations.ScopeInfo
 * under another name; the continuation classes (ef.*) are ones.
 */
public interface c_2 extends continuations.ScopeInfo {
    /** The coroutine machinery's own continuation under this name (coroutines.ScopeInfo is one). */
    static c_2 of(Object continuation) {
        return continuation instanceof c_2 ? (c_2) continuation : coroutines.ScopeInfo.of((Continuation<?>) continuation);
    }
}
