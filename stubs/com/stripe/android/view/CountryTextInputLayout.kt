package com.stripe.android.view

import android.content.Context
import com.google.android.material.textfield.TextInputLayout

/**
 * The payment SDK's country field under its own name: the code reads members the published class keeps
 * internal (itemLayoutRes) or takes in another type (the country code as text).
 */
class CountryTextInputLayout(context: Context) : TextInputLayout(context) {
    /** The layout of one country in the drop-down: a TextView. */
    val itemLayoutRes: Int = android.R.layout.simple_list_item_1

    var selectedCountryCode: String? = null
        private set

    fun setSelectedCountryCode(code: String?) {
        selectedCountryCode = code
    }
}
