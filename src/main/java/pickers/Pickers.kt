package pickers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import banners.BannerSelection
import y0.compose

/** A picker's item: its label. */
class PickerItem(@JvmField val label: String)

/** The sheet's pickers. */
object PickerComposables {
    /** Each option, the chosen one selected; choosing one hands it to onSelect. */
    @JvmStatic
    fun selectionPicker(selection: BannerSelection, onSelect: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) = composer.compose(0) {
        Column(modifier) {
            // An option is selected only when it equals selection.selected, so if none matches,
            // none shows as selected. Choosing the already selected option still calls onSelect.
            selection.options.forEach { option -> BasicText(option, Modifier.selectable(option == selection.selected) { onSelect(option) }) }
        }
    }
}
