package Ga

import com.stripe.android.core.Logger
import kotlin.coroutines.CoroutineContext

/*
 * The payment SDK's analytics under generated names. Its analytics server can't be had: the
 * executor keeps the requests it is handed.
 */

/** An analytics request: the event's name and its params. */
data class AnalyticsRequest(val event: String, val params: Map<String, Any?>)

/** AnalyticsRequestFactory: a makes the request for an event and its params. */
open class c_2 {
    open fun a(event: Any, params: Map<String, Any?>) = AnalyticsRequest(event.toString(), params)
}

/** DefaultAnalyticsRequestExecutor (with its logger and work context): a executes a request. */
class q_2(@Suppress("unused") private val logger: Logger, @Suppress("unused") private val workContext: CoroutineContext) {
    val executed = mutableListOf<AnalyticsRequest>()

    fun a(request: AnalyticsRequest) {
        executed += request
    }
}
