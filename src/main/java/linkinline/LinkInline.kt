package linkinline

import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import metadata.PaymentMethodMetadata

/** The sheet's Link state: the Link configuration, when Link is offered. */
class LinkState(val linkConfiguration: Any?)

/** Link's inline sign-up in the form: its state, none until the buyer signs up. */
class LinkInlineHandler(val linkConfiguration: Any?) {
    /**
     * Holds null until the buyer signs up, so collectors see null first.
     */
    val state = MutableStateFlow<Any?>(null)
}

/** Keeps the sheet's selection in step with the form: choosing another payment method clears it. */
@Suppress("UNUSED_PARAMETER")
class SelectionUpdater(
    private val updateSelection: (Any?) -> Unit,
    linkInlineHandler: LinkInlineHandler,
) {
    fun updateFor(viewModel: BaseSheetViewModel, metadata: PaymentMethodMetadata, code: String) {
        // Only a different code clears the selection; choosing the current method again keeps it.
        if (viewModel.l.value != code) {
            updateSelection(null)
        }
    }
}
