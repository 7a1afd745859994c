package flow

/** The payment SDK's PaymentFlowResult.Unvalidated under the name the code uses. */
typealias ResultBundle = com.stripe.android.payments.PaymentFlowResult.Unvalidated
