package paymentflow

import androidx.fragment.app.Fragment
import bridge.PluginContext
import bridge.ResultCallback
import com.stripe.android.model.StripeIntent

/**
 * The bridge host's payment-launcher fragment: the promise it settles, its host context, the next
 * actions for which it hands the intent back instead of canceling, and the API client, account and
 * client secrets its result is looked up with.
 */
class PaymentFlowFragment(
    val callback: ResultCallback,
    val hostContext: PluginContext,
    private val intentActions: Set<StripeIntent.NextActionType> = emptySet(),
    val client: PaymentClient = PaymentClient(),
    val accountId: String? = null,
    val paymentSecret: String? = null,
    val nextActionPaymentSecret: String? = null,
    val setupSecret: String? = null,
    val nextActionSetupSecret: String? = null
) : Fragment() {
    fun returnsIntentFor(type: StripeIntent.NextActionType?) = type in intentActions
}
