package payments

/** A payment method as a confirmation takes it: the payment SDK's PaymentMethod (the real one). */
typealias PaymentMethod = com.stripe.android.model.PaymentMethod
