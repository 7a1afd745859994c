package paymentresult

/** The payment SDK's internal payment result: the intent's id, or the failure. */
class InternalPaymentResult(val intentId: String?, val error: Throwable?)
