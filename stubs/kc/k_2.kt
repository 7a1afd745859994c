package kc

/** The payment SDK's CardBrand under its generated name. */
typealias k_2 = com.stripe.android.model.CardBrand

/** A card brand choice under its generated name: a is its brand. */
class H1_2(@JvmField val a: com.stripe.android.model.CardBrand)
