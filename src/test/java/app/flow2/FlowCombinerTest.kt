package app.flow2

import app.core.ChainedSuspendCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class FlowCombinerTest {
    @Test
    fun combinesTheLatestValuesAndReturnsWhenTheFlowsEnd() = runBlocking {
        val seen = mutableListOf<Array<Any?>>()
        val snapshots = mutableListOf<List<Any?>>()
        // Emits are dropped; only the transform's records are checked.
        val collector = object : Bf.i_2<Any?> {
            override suspend fun emit(value: Any?) {}
        }
        // No array from the factory: the transform gets the live array each time.
        val combiner = FlowCombiner(collector, { null }, { _, values -> seen += values; snapshots += values.toList() },
            arrayOf<Flow<Any>>(flowOf(1, 2, 3), flowOf("a", "b")))
        // The timeout turns a combiner that never returns into a failure instead of a hang.
        withTimeout(5_000) { combiner.combine(this) }
        // Only two pairs: the first flow has reached 3 before the second emits.
        assertEquals(listOf(listOf<Any?>(3, "a"), listOf<Any?>(3, "b")), snapshots)
        // One array throughout, so keeping it uncopied shows only the latest values.
        assertSame(seen.first(), seen.last())

        // Through ChainedSuspendCall: each value is copied into a fresh array from the factory,
        // for the numbered variants and for the default one alike.
        val flows: Array<Flow<*>> = arrayOf(flowOf(1, 2, 3), flowOf("a", "b"))
        // 3 is a numbered variant, 40 falls to the default.
        for (variant in listOf(3, 40)) {
            val emitted = withTimeout(5_000) { ChainedSuspendCall(flows, variant).toList() }.map { it as Array<*> }
            assertEquals(snapshots, emitted.map { it.toList() })
            assertNotSame(emitted.first(), emitted.last())
        }
    }
}
