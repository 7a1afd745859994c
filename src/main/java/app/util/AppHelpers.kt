package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.R
import sections.ActionRow
import y0.compose
import y0.o_2

/**
 * Each helper draws through the composer's compose; selectionRow passes 0 there, not its changed
 * argument.
 */
object AppHelpers {
    /** The pay-later content's place: its caller passes the modifier alone. */
    @JvmStatic
    fun AffirmBnplContent(modifier: Modifier, composer: o_2, changed: Int) = composer.compose(changed) { Box(modifier) }

    /** A row to select, change, and finish: select and change hand their callbacks true. */
    @JvmStatic
    fun selectionRow(onSelect: (Any?) -> Unit, onChange: (Any?) -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // Select and change hand true to their callbacks, done hands nothing; all three rows are
        // always enabled.
        Row {
            ActionRow(Modifier, true, stringResource(R.string.stripe_select)) { onSelect(true) }
            ActionRow(Modifier, true, stringResource(R.string.stripe_change)) { onChange(true) }
            ActionRow(Modifier, true, stringResource(R.string.stripe_done)) { onDone() }
        }
    }
}
