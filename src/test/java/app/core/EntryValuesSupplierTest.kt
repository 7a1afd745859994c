/*
 * Checks what EntryValuesSupplier returns from MutableStateFlows for several variant numbers.
 * Depending on the variant, it returns the first Result, null, joined lists, joined strings, a map
 * from pairs, or the flows' current values. `reduce` wraps each raw value in a new flow, so every
 * case starts from a fresh list.
 */
package app.core

import app.collections.PersistentList
import app.model.Result
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class EntryValuesSupplierTest {
    private object Entry : Result

    private fun reduce(variant: Int, vararg values: Any?) = EntryValuesSupplier(ArrayList(values.map { MutableStateFlow(it) }), variant).invoke()

    @Test
    fun reducesTheFlowsCurrentValues() {
        // Variant 0 skips the leading null, returns the first Result, and ignores the string after
        // it.
        assertSame(Entry, reduce(0, null, Entry, "b"))
        assertSame(Entry, reduce(8, null, Entry))
        // Variant 6 gives null when every value is null.
        assertNull(reduce(6, null, null))
        assertEquals(listOf(1, 2, 3), reduce(2, listOf(1), listOf(2, 3)))
        assertEquals("ab", reduce(5, "a", "b"))
        // Variant 11 builds one map from the pairs in all the lists.
        assertEquals(mapOf("k" to 1, "j" to 2), reduce(11, listOf("k" to 1), listOf("j" to 2)))
        val live = MutableStateFlow("x")
        val plain = EntryValuesSupplier(PersistentList(listOf(live, MutableStateFlow("y"))), 15)
        // Written after construction but before invoke, so invoke reads the current value "z", not
        // "x".
        live.value = "z"
        assertEquals(listOf("z", "y"), plain.invoke())
    }
}
