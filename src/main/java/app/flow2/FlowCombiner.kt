package app.flow2

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Combines the given flows: each flow is collected in its own coroutine and, once every flow
 * has produced a value, the transform is called with the latest value of each flow.
 */
class FlowCombiner(
    private val flow: Bf.i_2<*>,
    private val arrayFactory: () -> Array<Any?>?,
    private val transform: suspend (Bf.i_2<*>, Array<Any?>) -> Unit,
    private val flows: Array<Flow<Any>>
) {
    suspend fun combine(scope: CoroutineScope) {
        val size = flows.size
        if (size == 0) return
        val unset = UNSET
        // Slots start at the UNSET sentinel instead of null, so a flow that emits null still
        // counts as having delivered.
        val notifiedValues = Array<Any?>(size) { unset }
        val data = Channel<Any?>(size)
        val counter = AtomicInteger(size)
        repeat(size) { index ->
            scope.launch {
                flows[index].collect(IndexedCollector(data, index))
                if (counter.decrementAndGet() == 0) data.close()
            }
        }
        // Counts flows with no value yet. With 3 flows, transform first runs in the round where
        // the third distinct flow delivers.
        var nulls = size
        val visitor = ByteArray(size)
        var token: Byte = 1
        do {
            var entry = data.receiveCatching().getOrNull() as IndexedValue<*>?
            if (entry == null) break
            // Take the values already queued, stopping once a flow delivers twice in the same round
            do {
                val index = entry!!.index
                val lastValue = notifiedValues[index]
                notifiedValues[index] = entry.value
                if (lastValue === unset) {
                    nulls--
                }
                if (visitor[index] == token) break
                visitor[index] = token
                entry = data.tryReceive().getOrNull() as IndexedValue<*>?
            } while (entry != null)
            if (nulls == 0) {
                val tailValues = arrayFactory.invoke()
                // With no factory array, transform receives the live array, which later rounds
                // overwrite in place.
                if (tailValues == null) {
                    transform(flow, notifiedValues)
                } else {
                    notifiedValues.copyInto(tailValues)
                    transform(flow, tailValues)
                }
            }
            token++
        } while (true)
    }
}

/**
 * Tags each value with its flow index so the consumer loop knows which slot to overwrite.
 */
internal class IndexedCollector<T>(private val queue: Channel<Any?>, private val index: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        queue.send(IndexedValue(index, value))
    }
}
