package Ac

import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.analytics.EventReporter.CardBrandChoiceEventSource.Edit
import com.stripe.android.paymentsheet.model.PaymentSelection
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The payment SDK's update-payment-method screen owner under its generated name: e reports the card
 * brand choice, d holds the sheet's selection.
 */
class l_2(@JvmField val d: SelectionHolder, @JvmField val e: BrandChoiceReporter)

/** The screen's event reporter: c and d report the brand choice shown and hidden on the edit screen. */
class BrandChoiceReporter internal constructor(private val reporter: EventReporter) {
    fun c(brand: CardBrand) = reporter.onShowPaymentOptionBrands(Edit, brand)

    fun d(brand: CardBrand) = reporter.onHidePaymentOptionBrands(Edit, brand)
}

/** The sheet's selection holder: b keeps the selection's flow, a sets it. */
class SelectionHolder internal constructor(@JvmField internal val b: SelectionState) {
    internal fun a(selection: PaymentSelection?) {
        b.a.value = selection
    }
}

internal class SelectionState(@JvmField val a: MutableStateFlow<PaymentSelection?>)
