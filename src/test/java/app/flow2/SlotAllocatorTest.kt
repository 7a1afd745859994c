/*
 * Checks how the flow built by Bf.Z_2 hands out collector slots: how far the slot array grows,
 * which index the next search starts from, and how the counter from getOrCreateCounter follows
 * live collectors as they subscribe and cancel.
 */
package app.flow2

import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class SlotAllocatorTest {
    @Test
    fun collectorsTakeSlotsRoundRobinAndTheCounterFollows() = runBlocking {
        val flow = Bf.Z_2<Int>(1, 4, BufferOverflow.DROP_OLDEST)
        val subscriptions = flow.getOrCreateCounter()
        val got = List(5) { mutableListOf<Int>() }
        // UNDISPATCHED runs each collector inside launch up to its first suspension, so all three
        // hold slots before the assertions below.
        val collectors = List(3) { n -> launch(start = UNDISPATCHED) { flow.collect { got[n] += it } } }
        // Two slots grow to four for the third collector; the next search starts after it.
        assertEquals(4, flow.slots!!.size)
        assertEquals(3, flow.nextIndex)
        assertEquals(3, subscriptions.value)

        flow.q(7)
        yield()
        assertEquals(listOf(listOf(7), listOf(7), listOf(7)), got.take(3))

        collectors[1].cancelAndJoin()
        assertEquals(2, subscriptions.value)
        // The freed slot 1 is passed over until the search wraps round to it.
        val later = List(2) { n -> launch(start = UNDISPATCHED) { flow.collect { got[3 + n] += it } } }
        assertEquals(4, flow.slots!!.size)
        assertEquals(2, flow.nextIndex)
        assertEquals(4, subscriptions.value)
        assertEquals(listOf(listOf(7), listOf(7)), got.drop(3))

        (collectors + later).forEach { it.cancelAndJoin() }
        // Once every collector is cancelled, the slot count and the search start both go back to
        // 0.
        assertEquals(0, flow.count)
        assertEquals(0, flow.nextIndex)
        assertEquals(0, subscriptions.value)

        // addToLatest(5) on a counter at 0 is expected to leave it at 5.
        subscriptions.addToLatest(5)
        assertEquals(5, subscriptions.value)
    }
}
