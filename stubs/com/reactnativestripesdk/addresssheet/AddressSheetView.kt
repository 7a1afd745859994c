package com.reactnativestripesdk.addresssheet

import android.content.Context
import android.widget.FrameLayout

/**
 * The React Native payment SDK's address sheet view (not served) under its own name: a_3 its react
 * context (b, the UI manager holder), a(error) its error event, b whether the sheet shows.
 */
class AddressSheetView(context: Context, @JvmField val a_3: Env) : FrameLayout(context) {
    class Env(@JvmField val b: Any?)

    @JvmField
    var b = true

    var error: o6.h? = null
        private set

    fun a(error: o6.h?) {
        this.error = error
    }
}
