package parsing

import org.json.JSONObject

/** The payment SDK's PaymentMethod JSON parser (the real one) under a readable name. */
object PaymentMethodParser {
    @JvmStatic
    fun parse(json: JSONObject) = com.stripe.android.model.parsers.PaymentMethodJsonParser().parse(json)
}
