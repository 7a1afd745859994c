package footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sections.ActionRow
import y0.compose

/** A footer: its text and the labels of its two actions. */
class FooterModel(@JvmField val text: String, @JvmField val firstAction: String, @JvmField val secondAction: String)

/** The sheet's footers. */
object FooterComposables {
    /** The footer's text over its two actions, each calling its callback. */
    @JvmStatic
    fun footer(footer: FooterModel, onFirst: () -> Unit, onSecond: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // changed is not passed on; compose always gets 0. The text sits above one row that holds
        // both actions.
        Column {
            BasicText(footer.text)
            Row {
                // The first action comes first in the row. Both actions get the plain Modifier and
                // true, and each tap forwards to its own callback.
                ActionRow(Modifier, true, footer.firstAction) { onFirst() }
                ActionRow(Modifier, true, footer.secondAction) { onSecond() }
            }
        }
    }
}
