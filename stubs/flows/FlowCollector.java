package flows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * kotlinx.coroutines' FlowCollector under the readable name the code uses: emit is written with
 * the continuation by its readable name; the real emit hands on to it and turns the readable
 * suspended marker into the real one.
 */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, coroutines.ScopeInfo scopeInfo);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        Object result = emit(value, coroutines.ScopeInfo.of(continuation));
        return result == intrinsics.CoroutineState.COROUTINE_SUSPENDED ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : result;
    }
}
