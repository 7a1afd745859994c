package app.flow2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to a collector's emit, taking the collector, the value and the continuation.
 */
object EmitFunctionAdapter : FunctionReferenceImpl(
    3,
    Bf.i_2::class.java,
    "emit",
    "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), (Any?, Any?, Any?) -> Any? {
    /**
     * Arity 3 matches this signature; a collector or continuation of another type throws
     * ClassCastException.
     */
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (collector as Bf.i_2<Any?>).g(value, continuation as Continuation<Unit>)
    }
}
