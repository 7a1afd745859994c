package kc

/** The React Native SDK's card params set from JS (number, expiry, CVC), under the name the code uses. */
data class CardParams(val number: String?, val expMonth: Int?, val expYear: Int?, val cvc: String?, val billingDetails: Any?)
