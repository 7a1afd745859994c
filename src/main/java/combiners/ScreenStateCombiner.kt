package combiners

import paymentsheet.PaymentSheetViewModel
import paymentsheet.ScreenState

/**
 * Whether the screen can be confirmed (a merged class: kind 14): it isn't processing, and the
 * account is saved unless the flow takes a payment (a setup flow keeps the account).
 */
class ScreenStateCombiner(val viewModel: PaymentSheetViewModel, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Only exactly true counts as checked; null reads as unchecked. The state must be a
     * ScreenState or the cast throws.
     */
    override fun invoke(state: Any?, saveChecked: Any?) =
        !(state as ScreenState).isProcessing && (saveChecked == true || viewModel.args.isPaymentFlow)
}
