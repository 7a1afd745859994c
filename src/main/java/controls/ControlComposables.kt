package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import items.DisplayItem
import sections.ActionRow
import y0.compose

/** The sheet's controls. */
object ControlComposables {
    /** The item's label and its two actions, each calling its callback. */
    @JvmStatic
    fun itemWithActions(item: DisplayItem, onFirst: () -> Unit, onSecond: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // Label first, then the first action and the second; both rows are enabled and each calls
        // only its own callback.
        Row {
            BasicText(item.label)
            ActionRow(Modifier, true, item.firstAction) { onFirst() }
            ActionRow(Modifier, true, item.secondAction) { onSecond() }
        }
    }

    /** A switch, on or off as given; toggling it calls onToggle. */
    @JvmStatic
    fun toggleRow(modifier: Modifier, checked: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // toggleable reports the tap but does not flip checked, so the row shows the old value
        // until the caller passes the new one.
        Row(modifier.toggleable(checked, role = Role.Switch) { onToggle() }) {
            BasicText(stringResource(if (checked) resources.R.string.yes else resources.R.string.no))
        }
    }
}
