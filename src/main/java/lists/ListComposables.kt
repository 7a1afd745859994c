package lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import listing.ListModel
import sections.ActionRow
import y0.compose

/** The sheet's lists. */
object ListComposables {
    /** Each item, which hands itself to onEdit when tapped, with remove, which hands it to onRemove. */
    @JvmStatic
    fun editableList(list: ListModel, onRemove: (Any?) -> Unit, onEdit: (Any?) -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // Read once per composition and shared by every row's remove action.
        val remove = stringResource(resources.R.string.remove)
        Column {
            list.items.forEach { item ->
                Row {
                    // Each row's callbacks capture that row's item, so an edit or a removal acts
                    // on the item tapped.
                    ActionRow(Modifier, true, item) { onEdit(item) }
                    ActionRow(Modifier, true, remove) { onRemove(item) }
                }
            }
        }
    }
}
