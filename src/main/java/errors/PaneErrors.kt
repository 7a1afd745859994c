/*
 * Defines the bank-linking errors that name an institution, and the panes that show them. Each
 * public pane fills the private ErrorPane with a title, a message built from the institution's
 * name where there is one, and label-callback pairs; ErrorPane draws one full-width button per
 * pair, in the order passed. HtmlText draws HTML text whose tapped links are opened through the
 * URI handler of the surrounding composition.
 */
package errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import components.FinancialConnectionsButton
import components.toAnnotatedString
import sheet.parseHtml
import ui.FinancialConnectionsTheme

/** The chosen institution's accounts could not be loaded. */
class AccountLoadError(val institution: FinancialConnectionsInstitution, cause: Throwable?) :
    Exception("Accounts of ${institution.name} could not be loaded", cause)

/** The chosen institution has no account that can be linked. */
class NoEligibleAccountsError(val institution: FinancialConnectionsInstitution) :
    Exception("${institution.name} has no eligible accounts")

/** The chosen institution is down. */
class InstitutionDowntimeError(val institution: FinancialConnectionsInstitution, cause: Throwable?) :
    Exception("${institution.name} is unavailable", cause)

/** An error pane: its title and message, then a button for each way out. */
@Composable
private fun ErrorPane(title: String, message: String, vararg actions: Pair<String, () -> Unit>) {
    /**
     * Title, message and buttons stack vertically, 16dp apart inside 24dp padding.
     */
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, color = FinancialConnectionsTheme.colors.textPrimary, style = FinancialConnectionsTheme.typography.heading)
        Text(message, color = FinancialConnectionsTheme.colors.textSecondary, style = FinancialConnectionsTheme.typography.bodyStandard)
        // Each pair becomes one button, in the given order; an empty actions list leaves the pane
        // with no button.
        for ((label, onClick) in actions) {
            // The buttons never show loading and are always enabled.
            FinancialConnectionsButton(onClick, Modifier.fillMaxWidth(), loading = false, enabled = true) {
                Text(label, color = Color.White)
            }
        }
    }
}

/**
 * Offers a retry first, then manual entry, then another bank; the error's cause is not shown.
 */
@Composable
fun AccountLoadErrorContent(
    error: AccountLoadError,
    onSelectAnotherBank: () -> Unit,
    onEnterDetailsManually: () -> Unit,
    onLoadAccountsAgain: () -> Unit,
) = ErrorPane(
    "Accounts could not be loaded",
    "${error.institution.name} did not return your accounts.",
    "Try again" to onLoadAccountsAgain,
    "Enter details manually" to onEnterDetailsManually,
    "Select another bank" to onSelectAnotherBank
)

/**
 * Choosing another bank is the only way out.
 */
@Composable
fun NoEligibleAccountsErrorContent(error: NoEligibleAccountsError, onSelectAnotherBank: () -> Unit) = ErrorPane(
    "No eligible accounts",
    "None of your ${error.institution.name} accounts can be linked.",
    "Select another bank" to onSelectAnotherBank
)

/**
 * Unlike the load error there is no retry, only another bank or manual entry.
 */
@Composable
fun InstitutionDowntimeErrorContent(
    error: InstitutionDowntimeError,
    onSelectAnotherBank: () -> Unit,
    onEnterDetailsManually: () -> Unit,
) = ErrorPane(
    "${error.institution.name} is unavailable",
    "Try again later, or connect another way.",
    "Select another bank" to onSelectAnotherBank,
    "Enter details manually" to onEnterDetailsManually
)

/**
 * Needs no error object: fixed text and a single close button.
 */
@Composable
fun UnclassifiedErrorContent(onCloseFromErrorClick: () -> Unit) = ErrorPane(
    "Something went wrong",
    "Your account could not be linked.",
    "Close" to onCloseFromErrorClick
)

/** HTML text in the colour and style given, its links in the URL span style; a link opens its URL. */
@Composable
fun HtmlText(text: String, modifier: Modifier, color: Color, style: TextStyle, urlSpanStyle: SpanStyle) {
    // Read during composition, so the handler comes from the enclosing composition locals.
    val uriHandler = LocalUriHandler.current
    // The given color is merged over the style, so a specified color replaces the style's own;
    // each tapped link's URI goes to the handler.
    BasicText(parseHtml(text).toAnnotatedString(urlSpanStyle) { uriHandler.openUri(it) }, modifier, style.merge(TextStyle(color = color)))
}
