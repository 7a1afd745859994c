package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The transform of a combine: a suspend block (collector, values) that emits the combined values
 * to the collector. The variant is the combine it was made for.
 */
class SuspendTransform(
    arity: Int,
    completion: Continuation<Any?>?,
    val variant: Int
) : ef.i_2(arity, completion), (Any?, Any?, Any?) -> Any? {

    var label: Int = 0
    var collector: Bf.i_2<Any?>? = null
    var values: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each invoke builds a new block, so one transform can serve several combined emissions at
        // once.
        val block = SuspendTransform(3, p3 as Continuation<Any?>, variant)
        block.collector = p1 as Bf.i_2<Any?>
        block.values = p2
        return block.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Label 1 means the emit suspended and this call resumes it; any other nonzero label is
        // invalid.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            lh.h.T(result)
        } else {
            lh.h.T(result)
            label = 1
            // Suspends if the collector does; the resume then comes back through label 1.
            if (collector!!.g(values, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
