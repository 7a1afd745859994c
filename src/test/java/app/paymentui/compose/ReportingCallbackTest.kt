/*
 * Checks ReportingCallback against a real EventReporter and a selection flow holding a saved card.
 * Kinds 0 and 1 record a show or hide brand event, and kind 2 replaces the selected payment method
 * only with one that shares its id.
 */
package app.paymentui.compose

import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.model.PaymentSelection
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportingCallbackTest {

    @Test
    fun reportsTheBrandChoiceAndRefreshesOnlyTheSelectedMethod() {
        val method = { id: String -> PaymentMethod(id, null, false, "card", PaymentMethod.Type.Card) }
        val reporter = EventReporter(EventReporter.Mode.Complete)
        val selection = MutableStateFlow<PaymentSelection?>(PaymentSelection.Saved(method("pm_1")))
        val owner = Ac.l_2(Ac.SelectionHolder(Ac.SelectionState(selection)), reporter)
        ReportingCallback(owner, 0).invoke(CardBrand.Visa)
        ReportingCallback(owner, 1).invoke(CardBrand.Visa)
        val updated = method("pm_1").copy(created = 5)
        // The selection is read after each call. The pm_2 call leaves pm_1 in place, and the
        // updated pm_1 replaces it.
        val seen = listOf(method("pm_2"), updated).map { ReportingCallback(owner, 2).invoke(kc.H1_2(it)); (selection.value as PaymentSelection.Saved).paymentMethod }
        // The updated method is compared as the instance itself, which proves that very object was
        // stored. The others are compared by id.
        assertEquals(listOf("show_payment_option_brands:visa", "hide_payment_option_brands:visa", "pm_1", updated), reporter.events + seen.map { if (it === updated) it else it.id })
    }
}
