package paymentsheet

import forms.FormArguments
import model.Address
import model.BillingDetails
import shipping.ShippingDetails
import text.DisplayText
import text.FormattedText

/**
 * What the billing-details form is made from: the sheet's configuration, the kind of flow, the
 * intent and its client secret, and a saved state to restore.
 */
class FormArgs(
    val configuration: Configuration,
    val isCompleteFlow: Boolean = false,
    val isPaymentFlow: Boolean = true,
    val clientSecret: String? = null,
    val intent: Intent? = null,
    val intentConfiguration: Any? = null,
    val intentDetails: Any? = null,
    val savedState: SavedState? = null
) {
    /**
     * Only merchantName is required. The rest default to a plain billing configuration, with no
     * default details, no shipping and no amount.
     */
    class Configuration(
        val merchantName: String,
        val billingCollection: FormArguments.Configuration = FormArguments.Configuration(),
        val defaultBillingDetails: BillingDetails? = null,
        val shippingDetails: ShippingDetails? = null,
        val amount: Amount? = null
    )

    /**
     * value is a whole number, kept together with its currency code.
     */
    class Amount(val value: Long, val currency: String)
    class Intent(val label: String?)
    /**
     * Restores the typed input together with the screen state it was shown in.
     */
    class SavedState(val input: Input, val screenState: ScreenState)
    /**
     * Any typed field may be null when the buyer left it empty.
     */
    class Input(val email: String?, val phone: String?, val name: String?, val address: Address?, val checked: Boolean)
}

/** The form screen's state: the flow, the intent's label, whether it is processing, an error and a text to show. */
data class ScreenState(val isPaymentFlow: Boolean, val label: String?, val isProcessing: Boolean, val error: FormattedText?, val text: DisplayText?)
