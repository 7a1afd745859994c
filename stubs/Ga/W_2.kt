package Ga

import com.stripe.android.core.networking.StripeRequest
import java.io.OutputStream

/**
 * The payment SDK's StripeRequest under its generated name (a class that hands on to a real
 * request): a is its headers, b its method, c the extra headers of a POST, e whether responses
 * may be cached, g writes its body.
 */
class W_2(private val request: StripeRequest) {
    fun a(): Map<String, String> = request.headers
    fun b(): U_2 = request.method
    fun c(): Map<String, String>? = request.postHeaders
    fun e(): Boolean = request.shouldCache
    fun g(output: OutputStream) = request.writePostBody(output)
}
