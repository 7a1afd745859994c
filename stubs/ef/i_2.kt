package ef

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin's SuspendLambda under its generated name, for the suspend blocks written out by hand
 * that extend it (the library's own class takes invokeSuspend with a Result, which those blocks
 * can't override): create makes the block for one call, invokeSuspend runs it with the raw result
 * it resumes with (a failure as the library stores it, which lh.h.T rethrows), and a block that
 * finishes resumes its completion. Java blocks override create by its generated types (cf.c_2).
 */
abstract class i_2(val arity: Int, private val completion: Continuation<Any?>?) : cf.c_2 {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Unit>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    open fun create(value: Any?, completion: cf.c_2): cf.c_2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { lh.h.createFailure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        // A direct call, so chained completions deepen the stack, unlike the library's resume
        // loop.
        completion!!.resumeWith(outcome)
    }
}
