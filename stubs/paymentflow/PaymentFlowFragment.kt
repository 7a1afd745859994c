package paymentflow

import androidx.fragment.app.Fragment
import bridge.PluginContext
import bridge.ResultCallback
import com.stripe.android.model.StripeIntent

/**
 * The bridge host's payment-launcher fragment: the promise it settles, its host context, and the
 * next actions for which it hands the intent back instead of canceling.
 */
class PaymentFlowFragment(
    val callback: ResultCallback,
    val hostContext: PluginContext,
    private val intentActions: Set<StripeIntent.NextActionType> = emptySet()
) : Fragment() {
    fun returnsIntentFor(type: StripeIntent.NextActionType?) = type in intentActions
}
