package payments

import com.stripe.android.model.StripeIntent
import models.ResultModel

/** A payment intent as the payment APIs return it: its status, its last error's message, and the next action it waits on. */
class PaymentIntentModel(
    val status: StripeIntent.Status?,
    val lastError: String? = null,
    private val nextAction: StripeIntent.NextActionType? = null
) : ResultModel {
    /**
     * Null when the intent waits on no action or none was given.
     */
    fun nextActionType() = nextAction
}
