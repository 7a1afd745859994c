package kc

/** The payment SDK's PaymentMethodCreateParams.Card and Address under their generated names. */
typealias L1_2 = com.stripe.android.model.PaymentMethodCreateParams.Card
typealias c_2 = com.stripe.android.model.Address

/** The React Native SDK's card params set from JS (number, expiry, CVC), under the name the code uses. */
data class CardParams(val number: String?, val expMonth: Int?, val expYear: Int?, val cvc: String?, val billingDetails: Any?)
