package Bc

import com.stripe.android.core.exception.StripeException
import com.stripe.android.payments.PaymentFlowResult

/** The payment SDK's PaymentFlowResult.Unvalidated's copy$default under a generated name: a value replaces its field unless the mask's bit for it (1 to 3) is set. */
object b_2 {
    @JvmStatic
    fun a(result: PaymentFlowResult.Unvalidated, flowOutcome: Int, exception: StripeException?, canCancelSource: Boolean, mask: Int) =
        result.copy(
            flowOutcome = if (mask and 2 != 0) result.flowOutcome else flowOutcome,
            exception = if (mask and 4 != 0) result.exception else exception,
            canCancelSource = if (mask and 8 != 0) result.canCancelSource else canCancelSource,
        )
}
