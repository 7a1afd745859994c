/*
 * Emits one value to collector as a two-argument suspend function. invoke builds a fresh instance
 * holding p1 as value and runs it with p2 as its continuation. label records progress, so a resume
 * after suspension returns Unit without emitting again.
 */
package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that emits the value it is invoked with to [collector].
 */
class EmitContinuation(
    val collector: Bf.i_2<Any?>,
    completion: Continuation<Unit>?
) : ef.i_2(2, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>?)), (Any?, Any?) -> Any? {

    var label: Int = 0
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<Unit>): Continuation<Unit> {
        return EmitContinuation(collector, completion).also { it.value = value }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(p1, p2 as Continuation<Unit>) as EmitContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            lh.h.T(result)
        } else {
            lh.h.T(result)
            val pending = value
            label = 1
            // label is set to 1 before the emit, so a resume after COROUTINE_SUSPENDED takes the
            // first branch. Any other label throws.
            if (collector.g(pending, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
