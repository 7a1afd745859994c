package Hc

import com.stripe.android.core.exception.StripeException

/** The payment SDK's ErrorReporter's unexpected-error events under a generated name. */
enum class c_2 { AUTH_WEB_VIEW_FAILURE }

/** ErrorReporter's params of an error: its analytics value, status code and request id. */
object a_2 {
    @JvmStatic
    fun c(error: StripeException): Map<String, String?> =
        mapOf("analytics_value" to error.analyticsValue(), "status_code" to error.statusCode.toString(), "request_id" to error.requestId)
}
