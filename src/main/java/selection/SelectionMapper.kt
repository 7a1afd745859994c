package selection

import paymentsheet.PaymentSheetViewModel

/** The mandate text for the save box's state (a merged class: kind 8). */
class SelectionMapper(val viewModel: PaymentSheetViewModel, val kind: Int) : (Any?) -> Any? {
    /**
     * Throws if saveChecked is not a Boolean; the first argument is always false.
     */
    override fun invoke(saveChecked: Any?) = viewModel.mandateText(false, saveChecked as Boolean)
}
