package app.belrebex

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import core.ObjectFactory
import core.ServiceLocator
import kotlinx.coroutines.launch
import payment.web.WebPaymentActivity
import resources.R
import state.HandleResponse
import state.OpenIntent
import state.Redirect
import state.ShowError
import state.UpiCollect

/**
 * The app's start: the payment page for the pay request in the intent extras ("request",
 * "openIntentWithApp", "sdk_context", "data_factory"). A CARD request runs the card encryption
 * flow, any other the pay request; each state is shown on the page.
 */
class BelreBexActivity : WebPaymentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // WebPaymentActivity.onCreate reads the factory's statics, so the launch factory goes first.
        intent.getParcelableExtra<ObjectFactory>("data_factory")?.let { ServiceLocator.init(it) }
        super.onCreate(savedInstanceState)
        val webView: WebView = ActivityCompat.requireViewById(this, R.id.web_view)
        // Bridge events arrive as scripts passed to loadUrl, which run only with JavaScript
        // enabled.
        webView.settings.javaScriptEnabled = true
        webViewModel.bridgeEvents.observe(this) { webView.loadUrl(it.script) }
        // The view model needs the object factory and the intent extras, which the default factory
        // cannot supply.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = BelreBexViewModel(objectFactory, intent.extras) as T
        })[BelreBexViewModel::class.java]
        // Each state maps to one reaction; HandleResponse returns the response with RESULT_OK and
        // ends the activity.
        viewModel.actionLiveData.observe(this) {
            when (val state = it.state) {
                UpiCollect -> Toast.makeText(this, R.string.upi_collect_sent, Toast.LENGTH_LONG).show()
                is OpenIntent -> invokeAppIntent("", state.intentUrl, state.packageName, null)
                is Redirect -> webView.loadUrl(state.url)
                is HandleResponse -> setResult(RESULT_OK, Intent().putExtra("response", state.response)).also { finish() }
                is ShowError -> Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
            }
        }
        // The match is exact and case sensitive: only "CARD" takes the encryption path.
        if (viewModel.request.paymentType == "CARD") {
            // Runs in lifecycleScope, so the flow is cancelled when the activity is destroyed.
            lifecycleScope.launch { CardEncryptionFlow(viewModel, this).run() }
        } else {
            viewModel.startPaymentRequest(null, true)
        }
    }
}
