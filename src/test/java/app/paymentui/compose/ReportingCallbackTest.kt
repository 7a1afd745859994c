package app.paymentui.compose

import Ac.BrandChoiceReporter
import Ac.SelectionHolder
import Ac.SelectionState
import Ac.l_2
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.model.PaymentSelection
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ReportingCallbackTest {

    private fun method(id: String, created: Long? = null) = PaymentMethod(id, created, false, "card", PaymentMethod.Type.Card)

    @Test
    fun reportsTheBrandChoiceAndRefreshesOnlyTheSelectedMethod() {
        val reported = mutableListOf<String>()
        val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventReporter::class.java)) { _, m, args ->
            reported += "${m.name} ${args?.toList()}"
            null
        } as EventReporter
        val selected = method("pm_1")
        val selection = MutableStateFlow<PaymentSelection?>(PaymentSelection.Saved(selected))
        val owner = l_2(SelectionHolder(SelectionState(selection)), BrandChoiceReporter(reporter))
        ReportingCallback(owner, 0).invoke(CardBrand.Visa)
        ReportingCallback(owner, 1).invoke(CardBrand.CartesBancaires)
        assertEquals(listOf("onShowPaymentOptionBrands [Edit, Visa]", "onHidePaymentOptionBrands [Edit, CartesBancaires]"), reported)

        ReportingCallback(owner, 2).invoke(method("pm_2"))
        assertSame(selected, (selection.value as PaymentSelection.Saved).paymentMethod)
        val updated = method("pm_1", 5L)
        ReportingCallback(owner, 2).invoke(updated)
        assertSame(updated, (selection.value as PaymentSelection.Saved).paymentMethod)
        selection.value = null
        ReportingCallback(owner, 2).invoke(updated)
        assertEquals(null, selection.value)
    }
}
