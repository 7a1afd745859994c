package app.belrebex

import android.webkit.WebView
import gateway.GatewayServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resources.R

/**
 * The README's start, not part of the test run: `mvn -q test -Dtest=StartRun` starts the app with
 * the sample card payment against the gateway stand-in and prints what came back.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {
    @Test
    fun start() {
        GatewayServer(0).use { server ->
            val request = CARD_REQUEST
            println("Intent: request(token=${request.token}, paymentType=${request.paymentType}, paymentModeJson=${request.paymentModeJson})")
            println("        openIntentWithApp=$UPI_APP, sdk_context, data_factory(baseUrl=${server.baseUrl()})")
            val activity = startAndWait(payIntent(server.baseUrl(), request))
            val vm = activity.viewModel()
            println("Sent payment mode: ${vm.request.paymentModeJson}")
            println("Gateway answered: ${vm.apiResponse}")
            println("State shown: ${vm.actionLiveData.value!!.state.javaClass.simpleName}")
            println("Page loaded: ${shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl}")
            ShadowToast.getTextOfLatestToast()?.let { println("Message shown: $it") }
        }
    }
}
