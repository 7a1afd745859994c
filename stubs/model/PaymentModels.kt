package model

/** The payment SDK's PaymentMethod (the real one) under the name the code uses. */
typealias PaymentMethod = com.stripe.android.model.PaymentMethod

/** A payment method as listed for selection: its id. */
class PaymentMethodInfo(val id: String)
