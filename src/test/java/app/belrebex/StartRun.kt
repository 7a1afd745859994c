/*
 * Runs the payment activity end to end against a local GatewayServer with CARD_REQUEST. It prints
 * the request, what the view model sent and got back, the state it posted, the page the WebView
 * loaded and any toast. Each other test opens one sheet screen with extras given as key and value
 * pairs and prints its semantics nodes through print. print marks a node as a field if it takes
 * text, otherwise as a button if it is clickable, and drops nodes with neither text nor a content
 * description. Nothing is asserted; the printed output is the result.
 */
package app.belrebex

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.compose.nodes
import app.paymentui.compose.ManageActivityArgs
import app.paymentui.compose.open
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import form.FormState
import gateway.GatewayServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resources.R

/**
 * The README's start, not part of the test run: `mvn -q test -Dtest=StartRun` starts the app with
 * the sample card payment against the gateway stand-in and prints what came back, then opens the
 * sheet's screens with their samples and prints what they show.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {
    @Test
    fun start() {
        // The server is closed when the block ends, after everything below has been read.
        GatewayServer(0).use { server ->
            val request = CARD_REQUEST
            println("Intent: request(token=${request.token}, paymentType=${request.paymentType}, paymentModeJson=${request.paymentModeJson})")
            println("        openIntentWithApp=$UPI_APP, sdk_context, data_factory(baseUrl=${server.baseUrl()})")
            // startAndWait returns only once actionLiveData holds a value, so the reads below see
            // the state the gateway answer led to.
            val activity = startAndWait(payIntent(server.baseUrl(), request))
            val vm = activity.viewModel()
            println("Sent payment mode: ${vm.request.paymentModeJson}")
            println("Gateway answered: ${vm.apiResponse}")
            println("State shown: ${vm.actionLiveData.value!!.state.javaClass.simpleName}")
            println("Page loaded: ${shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl}")
            // Printed only when a toast was shown.
            ShadowToast.getTextOfLatestToast()?.let { println("Message shown: $it") }
        }
    }

    /**
     * Each screen test passes its extras by name to open and prints whatever the screen renders
     * from them.
     */
    @Test
    fun cvcRecollection() = print(open(CvcRecollectionActivity::class.java, "extra_last_four" to "4242", "extra_brand" to "visa"))

    @Test
    fun manage() = print(open(ManageActivity::class.java, "extra_activity_args" to ManageActivityArgs("Manage cards", listOf("Visa 4242", "Amex 0005"))))

    @Test
    fun form() = print(open(FormActivity::class.java, "extra_title" to "Card", "extra_form" to FormState(mapOf("name" to "A Payer", "zip" to "10001"))))

    @Test
    fun bankConnection() = print(open(FinancialConnectionsSheetNativeActivity::class.java, "extra_business" to "Shop"))

    @Test
    fun link() = print(open(LinkActivity::class.java, "extra_email" to "a.payer@example.com"))

    /** Prints the screen's texts and descriptions, the fields and buttons marked. */
    private fun print(screen: ComponentActivity) = println(screen.javaClass.simpleName + " shows: " + screen.nodes().mapNotNull { node ->
        val mark = if (SemanticsActions.SetText in node.config) "field " else if (SemanticsActions.OnClick in node.config) "button " else ""
        (node.config.getOrNull(SemanticsProperties.Text) ?: node.config.getOrNull(SemanticsProperties.ContentDescription))?.let { mark + it.joinToString() }
    })
}
