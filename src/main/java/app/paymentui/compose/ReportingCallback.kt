package app.paymentui.compose

import Ac.l_2
import kotlinx.coroutines.flow.MutableStateFlow
import kc.H1_2

class ReportingCallback(@JvmField val owner: l_2, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): kotlin.Unit {
        when (kind) {
            0 -> {

                // Delegate to EventReporter
                owner.e.c(p1 as kc.k_2)

            }
            1 -> {

                // Delegate to EventReporter
                owner.e.d(p1 as kc.k_2)

            }
                else -> {

                // Refresh the selection when the updated payment method is the selected one
                fun delegated(callbackCardBrand: H1_2) {
                    // A null or non-Wc.x_2 selection, or a missing nested value, makes
                    // currentBrand null.
                    val currentBrand = ((owner.d.b.a as MutableStateFlow<*>).value as Wc.y_2?).let { it as? Wc.x_2 }.let {
                        it?.b
                    }?.let {
                        it.a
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
