/*
 * Robolectric tests that start BelreBexActivity against a local GatewayServer on a free port and
 * check what the user and the web page see. They cover card payments sent encrypted and
 * redirecting the web view, and a failed key fetch shown as a toast and logged without a
 * payment-call event. They also cover an unreachable gateway, UPI app launches reported to the
 * page through javascript URLs, back-press confirmation, HTTP cache installation, and failure when
 * started without extras.
 */
package app.belrebex

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.http.HttpResponseCache
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import core.ObjectFactory
import gateway.GatewayServer
import kotlinx.coroutines.job
import models.B2bPgV2RequestInternal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import resources.R
import sdk.bridge.EventManager
import state.Redirect
import state.ShowError
import storage.EventStore
import java.net.InetAddress
import java.net.ResponseCache
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class BelreBexActivityTest {

    /**
     * Shadow of the activity's web view, used to read the last URL it loaded.
     */
    private fun BelreBexActivity.page() = shadowOf(findViewById<WebView>(R.id.web_view))

    @Test
    fun cardPaymentPaysWithTheCardEncrypted() = GatewayServer(0).use { server ->
        val activity = startAndWait(payIntent(server.baseUrl(), CARD_REQUEST))
        val vm = activity.viewModel()
        // The full card number must not appear in the request's payment-mode JSON; only the last
        // four digits come back in the response.
        assertFalse(vm.request.paymentModeJson.contains("4111111111111111"))
        assertEquals("1111", JSONObject(vm.apiResponse!!).getString("cardLast4"))
        // The redirect URL from the view model's state must be what the web view loaded.
        assertEquals((vm.actionLiveData.value!!.state as Redirect).url, activity.page().lastLoadedUrl)
    }

    @Test
    fun failedKeyFetchShowsTheServerErrorAndDoesNotPay() = GatewayServer(0).use { server ->
        val request = B2bPgV2RequestInternal("", CARD_REQUEST.paymentModeJson, "CARD")
        val activity = startAndWait(payIntent(server.baseUrl(), request))
        // Waits until the lifecycle scope has no child jobs, so the failed fetch has been fully
        // handled before the assertions run.
        idleUntil { activity.lifecycleScope.coroutineContext.job.children.none() }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("UNAUTHORIZED"))
        // Logged events come from the stored buffer: the key-fetch failure is present, and no
        // payment-call failure event is.
        val events = EventStore().getPreferences().getString(EventManager.BUFFER_KEY, "")!!
        assertTrue(events.contains("\"B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_FAILED\""))
        assertFalse(events.contains("\"B2B_PG_API_CALL_FAILED\""))
    }

    @Test
    fun cardPaymentWithTheGatewayUnreachableShowsNotConnected() {
        // Binds port 0 to get a free loopback port, then closes it so connections there are
        // refused.
        val closedPort = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        val activity = startAndWait(payIntent("http://127.0.0.1:$closedPort", CARD_REQUEST))
        // The error state and the toast carry the same message.
        assertEquals(ShowError("Could not connect to the payment server."), activity.viewModel().actionLiveData.value!!.state)
        assertEquals("Could not connect to the payment server.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appIntentStartsTheAppOrTellsThePageItIsMissing() = GatewayServer(0).use { server ->
        val app = ComponentName(UPI_APP, "$UPI_APP.Pay")
        // Registers a fake app activity that handles VIEW intents with the upi scheme, so the
        // launch can resolve to it.
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(app)
        packages.addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("upi")
        })
        val activity = startAndWait(payIntent(server.baseUrl(), UPI_INTENT_REQUEST))
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UPI_APP, started.`package`)
        assertTrue(started.dataString!!.startsWith("upi://pay?tr=T"))
        // The launch success reaches the page as a javascript URL, with the result JSON as its
        // fourth argument.
        assertEquals(
            """javascript:null('null'  , 'null' , '' , '{\"code\":\"APP_INTENT_LAUNCH_SUCCESS\"}')""",
            activity.page().lastLoadedUrl,
        )
        activity.invokeAppIntent("it's <key>", "upi://pay?tr=T9", "com.example.none", "onResult")
        assertEquals(
            """javascript:onResult('{\"code\":\"APP_INTENT_LAUNCH_FAILED\",\"message\":\"INTENT_RESOLVE_ACTIVITY_NULL\"}'  , 'null' , 'it\'s \u003ckey\u003e' , 'null')""",
            activity.page().lastLoadedUrl,
        )
    }

    @Test
    fun backPressAsksBeforeCancelling() = GatewayServer(0).use { server ->
        val activity = startAndWait(payIntent(server.baseUrl(), UPI_INTENT_REQUEST))
        // Back press opens a confirmation dialog instead of finishing at once; choosing Yes then
        // finishes the activity.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to cancel the payment?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun firstCreateInstallsTheHttpCache() = GatewayServer(0).use { server ->
        ResponseCache.setDefault(null)
        startAndWait(payIntent(server.baseUrl(), UPI_INTENT_REQUEST))
        assertSame(HttpResponseCache.getInstalled()!!, ObjectFactory.getSingleton(HttpResponseCache::class.java.canonicalName))
    }

    @Test
    fun startWithoutExtrasFailsWhereWebPaymentActivityReadsThem() {
        assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(BelreBexActivity::class.java).setup() }
    }
}
