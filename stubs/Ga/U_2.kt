package Ga

import com.stripe.android.core.networking.StripeRequest

/** The payment SDK's StripeRequest.Method under its generated name; a is its code. */
enum class U_2(val method: StripeRequest.Method) {
    GET(StripeRequest.Method.GET),
    POST(StripeRequest.Method.POST),
    DELETE(StripeRequest.Method.DELETE);

    val a: String get() = method.code
}
