package app.flow2

import app.flow.DeferredValue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ContinuationsTest {
    /** A collector that keeps what it gets and holds each emit until the gate opens. */
    private class GatedCollector : Bf.i_2<Any?> {
        val got = mutableListOf<Any?>()
        val gate = CompletableDeferred<Unit>()
        override suspend fun emit(value: Any?) {
            gate.await()
            got += value
        }
    }

    @Test
    fun suspendedBlocksReenterTheirOwnerAndFinish() = runBlocking {
        // EmitContinuation emits its value, and finishes once the collector takes it.
        val emitted = GatedCollector()
        // UNDISPATCHED runs to the first suspension at once, so the check below sees the blocked
        // emit.
        val emit = async(start = UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { EmitContinuation(emitted, null).invoke(5, it) }
        }
        assertFalse(emit.isCompleted)
        emitted.gate.complete(Unit)
        assertEquals(Unit, emit.await())
        assertEquals(listOf<Any?>(5), emitted.got)

        // ResultContinuation: resolve waits for the pending work, then is re-entered to emit.
        val pending = Job()
        val resolved = GatedCollector().apply { gate.complete(Unit) }
        val owner = app.paymentui.compose.MandateType(pending, resolved)
        val resolve = async(start = UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                owner.resolve(8, object : cf.c_2, Continuation<Any?> by cont {})
            }
        }
        // Nothing is emitted while the pending job is active.
        assertTrue(resolved.got.isEmpty())
        pending.complete()
        assertEquals(8, resolve.await())
        assertEquals(listOf<Any?>(8), resolved.got)

        // ContinuationWrapper: resume waits until the channel takes the value.
        val channel = Channel<Any?>()
        val resume = async(start = UNDISPATCHED) { providers.MandateType(channel).resume(3) }
        assertFalse(resume.isCompleted)
        assertEquals(3, channel.receive())
        assertEquals(Unit, resume.await())

        // SuspendingInvoker: compute hands over the current value, then stays until cancelled.
        val collected = mutableListOf<Any?>()
        val compute = async(start = UNDISPATCHED) {
            DeferredValue { "now" }.compute(FlowCollector<Any?> { value -> yield(); collected += value })
        }
        // The collector yields before recording, so one yield lets it finish its value.
        yield()
        assertEquals(listOf<Any?>("now"), collected)
        // Still active after emitting: it ends only by cancellation.
        assertTrue(compute.isActive)
        compute.cancelAndJoin()
        assertTrue(compute.isCancelled)
    }
}
