/*
 * Declares the mandate text holder and the notice sheet composable. The sheet parses its notice as
 * HTML, hands each tapped link's string to the click handler, and stacks two full-width buttons
 * whose taps go straight to onContinue and onCancel.
 */
package elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.AnnotatedText
import components.FinancialConnectionsButton
import components.TextResource
import sheet.parseHtml
import ui.FinancialConnectionsTheme

/** A mandate's text: its string resource, formatted with its arguments. */
class MandateTextElement(val stringResId: Int, val args: List<String>)

/** A notice sheet: its HTML text (links go to the click handler), then continue and cancel. */
@Composable
fun NoticeSheetBody(notice: String, onClickableTextClick: (String) -> Unit, onContinue: () -> Unit, onCancel: () -> Unit) {
    /**
     * Full width inside 24dp padding, with the text and buttons 16dp apart.
     */
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A tapped link only passes its string to onClickableTextClick; nothing is opened here.
        AnnotatedText(TextResource.Text(parseHtml(notice)), onClickableTextClick, FinancialConnectionsTheme.typography.bodyStandard)
        // Both buttons are always enabled and never show loading.
        FinancialConnectionsButton(onContinue, Modifier.fillMaxWidth(), loading = false, enabled = true) {
            Text("Continue", color = Color.White)
        }
        FinancialConnectionsButton(onCancel, Modifier.fillMaxWidth(), loading = false, enabled = true) {
            Text("Cancel", color = Color.White)
        }
    }
}
