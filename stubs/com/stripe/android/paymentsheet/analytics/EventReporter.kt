package com.stripe.android.paymentsheet.analytics

import com.stripe.android.model.CardBrand

/**
 * The payment SDK's EventReporter, internal to the served SDK (Kotlin can't name it there): its
 * analytics service is not rebuilt. A stand-in under its name that keeps the events it is told of,
 * in the mode given.
 */
class EventReporter(@JvmField val mode: Mode) {
    val events = mutableListOf<String>()

    fun onShowNewPaymentOptionForm() {
        events += "show_new_payment_option_form"
    }

    /** The card brand choice shown and hidden on the edit screen (c and d, the generated names the update screen calls). */
    fun c(brand: CardBrand) {
        events += "show_payment_option_brands:${brand.code}"
    }

    fun d(brand: CardBrand) {
        events += "hide_payment_option_brands:${brand.code}"
    }

    enum class Mode { Complete, Custom }
}
