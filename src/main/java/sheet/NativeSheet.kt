package sheet

import android.text.Html
import androidx.compose.runtime.Composable
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import androidx.compose.ui.platform.LocalContext
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import fcserver.FinancialConnectionsServer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the bank-connection panes share for one session: the API they load from, the institution
 * and accounts chosen, the pane navigated to (by route; a session starts at the institution
 * picker), the events logged, the error a pane last failed with, and whether the session closed
 * (and with what error).
 */
class NativeComponent(val api: FinancialConnectionsServer) {
    var institution: FinancialConnectionsInstitution? = null
    /**
     * Starts empty; being a set, an id chosen twice counts once.
     */
    var selectedAccountIds: Set<String> = emptySet()
    var lastError: Throwable? = null
    /**
     * A session starts on the institution picker route; navigateTo replaces it with any route
     * given.
     */
    val pane = MutableStateFlow("institution-picker")
    val closed = MutableStateFlow(false)
    var closeError: Throwable? = null
    val events = ArrayList<String>()

    fun navigateTo(route: String) {
        pane.value = route
    }

    /** Ends the session, with the error it failed with or none when the user left. */
    fun close(error: Throwable?) {
        // closeError is set before closed turns true, so anyone reacting to closed already sees
        // the error.
        closeError = error
        closed.value = true
    }
}

/** The sheet's activity that hosts the pane being composed. */
@Composable
fun parentActivity(): FinancialConnectionsSheetNativeActivity = LocalContext.current as FinancialConnectionsSheetNativeActivity

/** Styled text from HTML: its links become URL spans. */
fun parseHtml(text: String): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
