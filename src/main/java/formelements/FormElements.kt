package formelements

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.BillingDetails
import paymentsheet.PaymentSheetViewModel
import text.FormattedText

/** A checkbox's controller (kind tells the checkboxes apart) and whether it is checked. */
class CheckboxController(val kind: Int, initialChecked: Boolean) {
    /**
     * mutableChecked is public, and checked is the same flow, so a write through mutableChecked
     * shows in checked at once.
     */
    val mutableChecked = MutableStateFlow(initialChecked)
    val checked: StateFlow<Boolean> = mutableChecked
}

/** The box that saves the account for the merchant's later payments. */
class ConsentCheckboxElement(initialChecked: Boolean, val merchantName: String) {
    /**
     * Kind 1 tells the consent box's controller apart from other checkboxes.
     */
    val controller = CheckboxController(1, initialChecked)
}

/** An element that shows a value derived from the form. */
class DerivedElement(state: StateFlow<Any?>) {
    val controller = Controller(state)

    class Controller(val state: StateFlow<Any?>)
}

/** The sheet's state: whether it can be confirmed, the billing details typed and the mandate text. */
data class SheetState(val canConfirm: Boolean, val billingDetails: BillingDetails, val mandateText: FormattedText?)

/** The sheet's state combined (a merged class: kind 4). */
class SheetStateCombiner(val viewModel: PaymentSheetViewModel, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The casts throw ClassCastException unless the sources emit a Boolean, BillingDetails and
     * FormattedText? in this order.
     */
    override fun invoke(canConfirm: Any?, billingDetails: Any?, mandateText: Any?) =
        SheetState(canConfirm as Boolean, billingDetails as BillingDetails, mandateText as FormattedText?)
}
