package com.stripe.android.paymentsheet.analytics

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

    enum class Mode { Complete, Custom }
}
