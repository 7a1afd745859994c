package kc

/** The payment SDK's PaymentMethodCreateParams.Card and Address under their generated names. */
typealias L1_2 = com.stripe.android.model.PaymentMethodCreateParams.Card
typealias c_2 = com.stripe.android.model.Address
