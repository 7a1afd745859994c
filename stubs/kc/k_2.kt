package kc

/** The payment SDK's CardBrand under its generated name. */
typealias k_2 = com.stripe.android.model.CardBrand

/**
 * The payment SDK's PaymentMethod under its generated name, read by its id (a): the served class is
 * final, so this holds it.
 */
class H1_2(@JvmField val paymentMethod: com.stripe.android.model.PaymentMethod) {
    val a: String? get() = paymentMethod.id
}
