/*
 * Shows two options as an accessible radio-button group in Compose. It lists first and then second
 * as text, and gives each one the radio-button role and its selected state. When enabled is false,
 * both options are marked disabled. It draws no selection mark and handles no taps.
 */
package options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.compose.lambdas.SelectionState
import y0.compose
import y0.o_2

object OptionSelector {
    /** The two options as a group of radio buttons, each marked selected or not; disabled unless [enabled]. */
    @JvmStatic
    fun show(enabled: Boolean, first: SelectionState, second: SelectionState, modifier: Modifier, composer: o_2, changed: Int) =
        composer.compose(changed) {
            // selectableGroup lets accessibility services treat the two texts as one set of
            // choices.
            Column(modifier.selectableGroup()) {
                for (option in listOf(first, second)) {
                    BasicText(option.label, Modifier.semantics {
                        role = Role.RadioButton
                        selected = option.selected
                        // One flag sets disabled for both options, so they are either both enabled
                        // or both disabled.
                        if (!enabled) disabled()
                    })
                }
            }
        }
}
