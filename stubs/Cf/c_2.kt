package Cf

import app.flow2.FlowCombiner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines' combineInternal under its generated name, with the arguments in the order
 * its callers pass them: runs the app's FlowCombiner in a scope of its own over [flows].
 */
object c_2 {
    @JvmStatic
    fun a(
        collector: FlowCollector<Any?>,
        continuation: Continuation<Unit>,
        arrayFactory: () -> Array<Any?>?,
        transform: suspend (Bf.i_2<*>, Array<Any?>) -> Unit,
        flows: Array<Flow<Any>>
    ): Any? {
        val downstream = object : Bf.i_2<Any?> {
            override suspend fun emit(value: Any?) = collector.emit(value)
        }
        val combined = FlowCombiner(downstream, arrayFactory, transform, Array(flows.size) { Bf.h(flows[it]) })
        val block: suspend () -> Unit = { coroutineScope { combined.combine(this) } }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
