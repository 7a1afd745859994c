/*
 * Draws a labelled switch row whose checked state comes from the caller. The row only reports taps
 * and keeps no state, so the caller must flip checked itself.
 */
package toggles

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import y0.compose
import y0.o_2

object LabeledToggle {
    /** A switch with its label, on when [checked]; tapping it calls [onToggle]. */
    @JvmStatic
    fun show(label: String, checked: Boolean, onToggle: () -> Any?, modifier: Modifier, composer: o_2, changed: Int) =
        composer.compose(changed) {
            // The whole row is the toggleable target, and it is marked with the switch role for
            // accessibility.
            Row(modifier.toggleable(checked, role = Role.Switch) { onToggle() }) { BasicText(label) }
        }
}
