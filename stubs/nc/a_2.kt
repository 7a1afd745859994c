package nc

import Ga.AnalyticsRequest
import android.content.Context

/**
 * The payment SDK's PaymentAnalyticsRequestFactory under its generated name: requests carry the
 * publishable key and product usage; c is createRequest in its default-argument form.
 */
class a_2(@Suppress("unused") context: Context, private val publishableKey: () -> String, private val productUsage: Set<String>) : Ga.c_2() {
    override fun a(event: Any, params: Map<String, Any?>) =
        AnalyticsRequest(event.toString(), params + mapOf("publishable_key" to publishableKey(), "product_usage" to productUsage.toList()))

    companion object {
        // Passed tokens, types and error are dropped here.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun c(factory: a_2, event: Any, tokens: Any?, sourceType: Any?, tokenType: Any?, uiType: Any?, error: Any?, mask: Int) =
            factory.a(event, emptyMap())
    }
}
