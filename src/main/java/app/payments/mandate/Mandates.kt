package app.payments.mandate

import app.payments.selection.SheetState
import kotlinx.coroutines.flow.MutableStateFlow

/** The sheet's current payment option, as selections report it. */
class SelectionHandler {
    val selection = MutableStateFlow<SheetState?>(null)

    /**
     * A null state means nothing is selected; setting an equal state emits nothing.
     */
    fun onSelected(state: SheetState?) {
        selection.value = state
    }
}

/** The sheet's mandate: its text, and whether it shows above the button (a saved SEPA debit). */
class MandateTextUpdater(val merchantName: String, private val setupFlow: Boolean) {
    val mandate = MutableStateFlow<MandateText?>(null)

    fun isSetupFlow() = setupFlow

    fun updateMandate(text: String?, showAbove: Boolean) {
        // A null text clears the mandate, whatever showAbove is.
        mandate.value = text?.let { MandateText(it, showAbove) }
    }
}

data class MandateText(val text: String, val showAbove: Boolean)
