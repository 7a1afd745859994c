package cf;

/**
 * kotlin.coroutines.Continuation under its generated name: the readable continuations.ScopeInfo
 * under another name; the continuation classes (ef.*) are ones.
 */
public interface c_2 extends continuations.ScopeInfo {
}
