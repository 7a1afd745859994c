package com.stripe.android.view

import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * The payment SDK's authentication web view activity as the app's shrunk build has it (the served
 * one inflates its layout from resources the build leaves out): G() is its view binding.
 */
class PaymentAuthWebViewActivity : AppCompatActivity() {
    private val viewBinding by lazy { ViewBinding(ProgressBar(this)) }

    fun G() = viewBinding

    class ViewBinding(@JvmField val progressBar: ProgressBar)
}
