package customer

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The payment SDK's customer sheet screens and view model (readable names of the shrunk SDK).
 */

open class ScreenState

class LoadingScreen : ScreenState()

class SelectScreen : ScreenState()

class EditScreen : ScreenState()

/** The add screen: its payment method type, the bank-account result it waits to confirm, and whether it asks before dismissing. */
class AddScreen(val paymentMethodCode: String, val pendingResult: Any?, val displayDismissConfirmationModal: Boolean) : ScreenState() {
    companion object {
        /**
         * Kotlin's copy$default as R8 left it: the new values at their fields' places, then the mask of
         * the fields kept (a bit each: the code 0, the pending result 8, the dismiss confirmation 17).
         */
        @JvmStatic
        fun copyWith(screen: AddScreen, vararg values: Any?): AddScreen {
            val mask = values.last() as Int
            fun pick(bit: Int, index: Int, current: Any?) = if (mask and (1 shl bit) != 0) current else values[index]
            return AddScreen(
                pick(0, 0, screen.paymentMethodCode) as String,
                pick(8, 8, screen.pendingResult),
                pick(17, 13, screen.displayDismissConfirmationModal) as Boolean,
            )
        }
    }
}

/** The customer sheet's view model: the screens stacked, the last shown. */
class CustomerSheetModel(first: ScreenState) {
    val screens = MutableStateFlow(listOf(first))
    val viewState = flows.DerivedState { screens.value.last() }
}
