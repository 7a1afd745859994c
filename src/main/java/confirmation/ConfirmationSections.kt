package confirmation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import sections.ActionRow
import y0.compose

/** A confirmation screen's state: its title, details and the labels of its two actions. */
class ConfirmationState(val title: String, val details: String, val primaryLabel: String, val secondaryLabel: String)

/** The confirmation screen's sections under the names the glue calls. */
object ConfirmationSections {
    @JvmStatic
    fun title(state: ConfirmationState, composer: runtime.Composer, changed: Int) = composer.compose(0) { BasicText(state.title) }

    @JvmStatic
    fun details(state: ConfirmationState, composer: runtime.Composer, changed: Int) = composer.compose(0) { BasicText(state.details) }

    /** The two actions, each a button with its label. */
    @JvmStatic
    fun actions(state: ConfirmationState, primary: () -> Any?, secondary: () -> Any?, composer: runtime.Composer, changed: Int) = composer.compose(0) {
        // The callbacks' results are dropped; each row only triggers its callback. Primary comes
        // first in layout direction.
        Row {
            ActionRow(Modifier, true, state.primaryLabel) { primary.invoke() }
            ActionRow(Modifier, true, state.secondaryLabel) { secondary.invoke() }
        }
    }
}
