package paymentflow

import listeners.ResultListener
import models.ResultModel

/**
 * The payment SDK's API client, whose server can't be had: `c` runs a retrieve call against the
 * intents it was given, by client secret, and hands the intent (or the error) to the callback. The
 * calls it got are kept.
 */
class PaymentClient(private val intents: Map<String, ResultModel> = emptyMap()) {
    val calls = mutableListOf<RetrieveCall>()

    fun c(callback: ResultListener, call: RetrieveCall) {
        calls += call
        val intent = intents[call.clientSecret]
        if (intent != null) callback.onResult(intent) else callback.onError(Exception("No such intent"))
    }
}

/** A retrieve call: the intent's client secret, the account and the fields to expand. */
open class RetrieveCall(val clientSecret: String, val accountId: String?, val expand: List<String>)
