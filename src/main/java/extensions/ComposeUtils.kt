package extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import selection.Item
import y0.compose

/** The account picker's composables and the scroll modifier, under the names the glue calls. */
object ComposeUtils {
    @JvmStatic
    fun withScroll(modifier: Modifier, state: ScrollState): Modifier = ScrollModifiers.scroll(modifier, state)

    /**
     * The accounts, each a checkbox row picked while its id is selected (a tap hands the account to
     * onClick), then the submit button: enabled only with a selection, and busy (showing progress) while loading.
     */
    @JvmStatic
    fun selectionList(
        items: List<Item>, onClick: (Any?) -> Any?, submitEnabled: Boolean, loading: Boolean, onSubmit: () -> Any?, selectedIds: Set<String>,
        composer: runtime.Composer, changed: Int,
    ) = composer.compose(0) {
        Column {
            // A row is checked only while its id is in selectedIds. A tap hands over the whole
            // item, and the caller must update the set for the check to change.
            items.forEach { item ->
                Row(Modifier.toggleable(item.id in selectedIds, role = Role.Checkbox) { onClick.invoke(item) }) { BasicText(item.name) }
            }
            // Not clickable while loading even if submitEnabled, so a running submit is not sent
            // twice. The progress semantics exist only while loading.
            BasicText(
                "Continue",
                Modifier.clickable(submitEnabled && !loading, role = Role.Button) { onSubmit.invoke() }
                    .semantics { if (loading) progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate },
            )
        }
    }
}
