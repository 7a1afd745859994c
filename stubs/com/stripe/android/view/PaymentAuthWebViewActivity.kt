package com.stripe.android.view

import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.payments.PaymentFlowResult
import kotlinx.coroutines.Dispatchers

/**
 * The payment SDK's authentication (3DS1) web view activity as the app's shrunk build has it (the
 * served one needs its args and inflates its layout from resources the build leaves out, and has no
 * G or H): G() is its view binding; H() its view model: the analytics executor (c), the request
 * factory (d) and the result it returns for the intent's client secret (h).
 */
class PaymentAuthWebViewActivity : AppCompatActivity() {
    private val viewBinding by lazy { ViewBinding(ProgressBar(this)) }
    private val viewModel by lazy {
        ViewModel(Ga.q_2(com.stripe.android.core.Logger.noop(), Dispatchers.IO), nc.a_2(this, Ba.d_2(this, 1), emptySet()), PaymentFlowResult.Unvalidated(intent.getStringExtra("client_secret")))
    }

    fun G() = viewBinding

    fun H() = viewModel

    class ViewBinding(@JvmField val progressBar: ProgressBar)

    class ViewModel(@JvmField val c: Ga.q_2, @JvmField val d: nc.a_2, private val result: PaymentFlowResult.Unvalidated) {
        fun h() = result
    }
}
