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
                fun delegated(updatedMethod: H1_2) {
                    // A null or non-saved selection, or a missing nested value, makes
                    // selectedId null.
                    val selectedId = ((owner.d.b.a as MutableStateFlow<*>).value as PaymentSelection?).let { it as? PaymentSelection.Saved }.let {
                        it?.paymentMethod
                    }?.let {
                        it.id
                    }
                    // The selection is replaced only when the updated method's id matches the
                    // selected one. Otherwise it stays untouched. The replacement keeps only the
                    // updated method and nulls the other two fields.
                    if (updatedMethod.a == selectedId) {
                        val newValue = Wc.x_2(updatedMethod, null, null)
                        owner.d.a(newValue)
                    }
                }

                delegated(p1 as H1_2)

            }
        }
        return Unit
    }
}
