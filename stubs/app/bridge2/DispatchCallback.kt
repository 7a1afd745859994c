package app.bridge2

import paymentresult.InternalPaymentResult

/** A payment launcher's owner as its result callback reads it: it keeps the results it is handed. */
class DispatchCallback {
    val results = mutableListOf<InternalPaymentResult>()

    fun onPaymentResult(result: InternalPaymentResult) {
        results += result
    }
}
