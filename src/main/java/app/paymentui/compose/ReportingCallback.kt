package app.paymentui.compose

import Ac.l_2
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.model.PaymentSelection
import kc.H1_2
import kotlinx.coroutines.flow.MutableStateFlow

class ReportingCallback(@JvmField val owner: l_2, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {

                // Delegate to EventReporter
                owner.e.c(p1 as CardBrand)

            }
            1 -> {

                // Delegate to EventReporter
                owner.e.d(p1 as CardBrand)

            }
            else -> {

                // Refresh the selection when the updated payment method is the selected one
                fun delegated(callbackCardBrand: H1_2) {
                    // A null or non-saved selection, or a missing nested value, makes
                    // currentBrand null.
                    val currentBrand = ((owner.d.b.a as MutableStateFlow<*>).value as PaymentSelection?).let { it as? PaymentSelection.Saved }.let {
                        it?.paymentMethod
                    }?.let {
                        it.id
                    }
                    // The selection is replaced only when the updated brand matches the current
                    // one. Otherwise it stays untouched. The replacement keeps only the callback
                    // value and nulls the other two fields.
                    if (callbackCardBrand.a == currentBrand) {
                        val newValue = Wc.x_2(callbackCardBrand, null, null)
                        owner.d.a(newValue)
                    }
                }

                delegated(p1 as H1_2)

            }
        }
        return Unit
    }
}
