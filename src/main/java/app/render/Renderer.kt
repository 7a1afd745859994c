package app.render

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.Settings
import resources.R
import sections.ActionRow
import y0.compose
import y0.o_2

object Renderer {
    /** The text, in the modifier given (bit 1 of [default] clear). */
    @JvmStatic
    fun render(text: String, modifier: Modifier?, composer: o_2, changed: Int, default: Int) =
        composer.compose(changed) { BasicText(text, if (default and 2 == 0) modifier!! else Modifier) }

    /**
     * The saved items to manage: the title, each item (tapping it selects it) with its remove
     * action, then add, done and back; all but back act only while [enabled].
     */
    @JvmStatic
    fun renderAll(
        settings: Settings, onBack: () -> Any?, onDone: () -> Any?, onSelect: (String) -> Any?, onRemove: (String) -> Any?,
        onAdd: () -> Any?, enabled: Boolean, composer: o_2, changed: Int,
    ) = composer.compose(changed) {
        Column {
            BasicText(settings.title)
            // An empty item list shows only the title and the three actions.
            for (item in settings.items) {
                Row {
                    // Each row captures its own item, so a tap selects or removes that item.
                    ActionRow(Modifier, enabled, item) { onSelect(item) }
                    ActionRow(Modifier, enabled, stringResource(R.string.remove)) { onRemove(item) }
                }
            }
            ActionRow(Modifier, enabled, stringResource(R.string.add), onAdd)
            ActionRow(Modifier, enabled, stringResource(R.string.stripe_success_pane_done), onDone)
            // Back is enabled whatever the value of enabled.
            ActionRow(Modifier, true, stringResource(R.string.back), onBack)
        }
    }
}
