package concurrency

import coroutines.ScopeInfo
import intrinsics.CoroutineState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// kotlinx.coroutines under the readable names the code uses.

/** kotlinx.coroutines' CoroutineScope: of gives the scope itself or one that hands on to it. */
interface Scope : CoroutineScope {
    companion object {
        @JvmStatic
        fun of(scope: CoroutineScope): Scope = scope as? Scope ?: ScopeOf(scope)
    }
}

private class ScopeOf(scope: CoroutineScope) : Scope, CoroutineScope by scope

object CoroutineUtils {
    /**
     * withContext(context, block) called with its continuation by hand: the block gets the scope
     * and continuation under their readable names, and the suspended marker is turned from the
     * readable one into the real one and back.
     */
    @JvmStatic
    fun runWith(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: ScopeInfo): Any? {
        val call: suspend () -> Any? = {
            withContext(context) {
                suspendCoroutineUninterceptedOrReturn { inner ->
                    val result = block.invoke(Scope.of(this), ScopeInfo.of(inner))
                    if (result === CoroutineState.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else result
                }
            }
        }
        val result = call.startCoroutineUninterceptedOrReturn(continuation)
        return if (result === COROUTINE_SUSPENDED) CoroutineState.COROUTINE_SUSPENDED else result
    }
}
