package Ga

import com.stripe.android.core.networking.StripeRequest

/** The payment SDK's StripeRequest.Method (the served one) under its generated name; its code is app.flow2's `a`. */
typealias U_2 = StripeRequest.Method
