package com.stripe.android.paymentsheet.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The payment SDK's BaseSheetViewModel, whose served class has no k (the generated name the sheet
 * calls) and needs the whole SDK to be made: a stand-in under its name. The sheet's view model: its
 * navigation (k) from the first screen, whether it is processing (a Compose state), and whether it
 * was closed; back goes to the previous screen, or closes the sheet from the first. For the
 * add-payment-method interactor, by the generated names it calls: the Link state (j_2), the
 * selection (l), processing (m), the field-interaction reporter (Q), the form's payment-method
 * selector (c) and its code (k()), and the error message the sheet shows (r sets it). For the
 * sheet's callbacks: u, the selection's update, and the primary button's processing state (n).
 */
abstract class BaseSheetViewModel(initial: Xc.s_2) : ViewModel() {
    @JvmField val k = NavigationHandler(initial)
    @JvmField val processing = mutableStateOf<Any?>(false)
    @JvmField val closed = MutableStateFlow(false)

    @JvmField val j_2 = MutableStateFlow<linkinline.LinkState?>(null)
    @JvmField val l = MutableStateFlow<Any?>(null)
    @JvmField val m = MutableStateFlow(false)
    @JvmField val Q = FieldReporter()
    @JvmField val c = MethodSelector()
    @JvmField val errorMessage = MutableStateFlow<Ha.c_2?>(null)
    @JvmField val n = MutableStateFlow<paymentsheet.compose.ErrorResult?>(null)

    fun k(): String = c.code.value

    fun updateSelection(selection: Any?) {
        l.value = selection
    }

    internal fun u(selection: PaymentSelection?) = updateSelection(selection)

    fun r(message: Ha.c_2?) {
        errorMessage.value = message
    }

    fun clearErrorMessages() {
        errorMessage.value = null
    }

    class FieldReporter {
        val interactions = mutableListOf<String>()

        fun reportFieldInteraction(code: String) {
            interactions += code
        }
    }

    class MethodSelector {
        val code = MutableStateFlow("card")

        fun onSelectPaymentMethod(code: String) {
            this.code.value = code
        }
    }

    fun handleBackPressed() {
        if (k.a()) k.pop() else closed.value = true
    }

    /** The screens shown, the current one last: g is the current screen; a(), whether there is one to go back to. */
    class NavigationHandler(initial: Xc.s_2) {
        private val screens = mutableListOf(initial)
        @JvmField val g = MutableStateFlow(initial)

        fun a() = screens.size > 1

        fun transitionTo(screen: Xc.s_2) {
            screens += screen
            g.value = screen
        }

        fun pop() {
            screens.removeAt(screens.lastIndex)
            g.value = screens.last()
        }
    }
}
