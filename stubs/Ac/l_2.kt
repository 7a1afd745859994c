package Ac

import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.model.PaymentSelection
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The payment SDK's update-payment-method screen owner under its generated name: e reports the card
 * brand choice (c, d), d holds the sheet's selection.
 */
class l_2(@JvmField val d: SelectionHolder, @JvmField val e: EventReporter)

/** The sheet's selection holder: b keeps the selection's flow, a sets it. */
class SelectionHolder internal constructor(@JvmField internal val b: SelectionState) {
    internal fun a(selection: PaymentSelection?) {
        b.a.value = selection
    }
}

internal class SelectionState(@JvmField val a: MutableStateFlow<PaymentSelection?>)
