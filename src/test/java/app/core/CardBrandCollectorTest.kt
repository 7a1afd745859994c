/*
 * Drives CardBrandCollector by hand with single-item flows of field states. It checks when the
 * collector reports a disallowed brand, when it resets, and what it stores in `selected`. The
 * collector is cast to a suspend function of FieldState, and each collect call feeds one state
 * through it in order. Every assertion therefore depends on the states sent before it.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import app.flow.BrandProvider
import cards.Brand
import form.FieldError
import form.FieldState
import form.InvalidFieldState
import form.ValidFieldState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import resources.R

class CardBrandCollectorTest {
    @Test
    fun reportsEachDisallowedBrandOnceAndClearsOnOtherStates() {
        var current = Brand.Visa
        val reported = mutableListOf<Brand?>()
        var resets = 0
        val selected = mutableStateOf<Brand?>(null)
        val collector = CardBrandCollector(CardFormViewModel(BrandProvider { current }), { reported += it }, { resets++ }, null, selected)
        @Suppress("UNCHECKED_CAST")
        val action = collector as suspend (FieldState) -> Unit
        fun collect(state: FieldState) = runBlocking { flowOf(state).collect { action(it) } }
        // The error that triggers a brand report. A different error is sent below to show it is
        // treated otherwise.
        val disallowed = InvalidFieldState(FieldError(R.string.stripe_disallowed_card_brand))

        collect(disallowed)
        // The same brand again produces no second report.
        collect(disallowed)
        current = Brand.MasterCard
        // A new brand with the same error is reported and becomes the selected brand.
        collect(disallowed)
        // A different error neither reports a brand nor clears the selection.
        collect(InvalidFieldState(FieldError(R.string.yes)))
        assertEquals(listOf(Brand.Visa, Brand.MasterCard), reported)
        assertEquals(Brand.MasterCard, selected.value)
        collect(ValidFieldState)
        assertEquals(1, resets)
        assertNull(selected.value)
        // After the reset, MasterCard is reported again, which makes three reports in total.
        collect(disallowed)
        assertEquals(3, reported.size)
        collect(object : FieldState {})
        assertNull(selected.value)
    }
}
