package kc

/** The payment SDK's CardBrand under its generated name. */
typealias k_2 = com.stripe.android.model.CardBrand
