/*
 * Composables that draw the sheet screen from a ScreenState, plus its pay and back buttons. The
 * header reads only the title, and the body reads visible, message and error. SheetButtons draws
 * two bordered, clickable labels, pay before back, in a row or a column.
 */
package app.paymentsheet

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The screen's header: its title. */
@Composable
fun ScreenHeader(state: ScreenState) {
    // A null title draws nothing, and the heading semantics let accessibility services treat the
    // text as a heading.
    state.title?.let { BasicText(it, Modifier.semantics { heading() }) }
}

/** The screen's body while the sheet is visible: its message and its error. */
@Composable
fun ScreenBody(state: ScreenState) {
    // When the sheet is not visible the body emits nothing, even if a message or error is set.
    if (state.visible) {
        Column {
            state.message?.let { BasicText(it) }
            state.error?.let { BasicText(it) }
        }
    }
}

/** The sheet's pay and back buttons in the shape given, one above the other or side by side. */
@Composable
fun SheetButtons(payLabel: String?, onPay: () -> Any?, onBack: () -> Any?, shape: Shape, horizontal: Boolean) {
    // Keeping both buttons in one composable lambda lets the same pair go into either a Row or a
    // Column, with pay always first.
    val buttons = @Composable {
        // A null pay label shows as empty text, so the button is still drawn.
        SheetButton(payLabel.orEmpty(), shape, onPay)
        SheetButton(stringResource(resources.R.string.stripe_paymentsheet_back), shape, onBack)
    }
    if (horizontal) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { buttons() } else Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { buttons() }
}

@Composable
private fun SheetButton(label: String, shape: Shape, onClick: () -> Any?) {
    // The clip comes first so the border and the click indication follow the shape, and padding
    // comes last so the click area includes it.
    BasicText(
        label,
        Modifier.clip(shape).border(1.dp, Color(0xFF0074D4), shape).clickable(role = Role.Button) { onClick() }.padding(12.dp),
    )
}
