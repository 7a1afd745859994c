/*
 * Builds the confirmation and prompt dialogs on one shared private layout, ChoiceDialog: each
 * public entry runs inside composer.compose and passes its model's texts, both button labels and
 * both callbacks through unchanged. Pressing back and tapping the dismiss button both call
 * onDismiss, so a caller handles a single path for leaving either dialog.
 */
package dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import confirmations.ConfirmationModel
import prompts.PromptModel
import sections.ActionRow
import y0.compose

/** The sheet's dialogs: each is dismissed through its dismiss choice or back. */
object DialogComposables {
    @JvmStatic
    fun confirmDialog(model: ConfirmationModel, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // The confirmation shows its title above its message; the prompt below passes only its
        // title.
        ChoiceDialog(listOf(model.title, model.message), model.confirmLabel, model.dismissLabel, onConfirm, onDismiss)
    }

    @JvmStatic
    fun promptDialog(model: PromptModel, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        ChoiceDialog(listOf(model.title), model.confirmLabel, model.dismissLabel, onConfirm, onDismiss)
    }
}

/** A dialog's texts over its dismiss and confirm choices, in place. */
@Composable
private fun ChoiceDialog(texts: List<String>, confirmLabel: String, dismissLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Registers back as dismiss while the dialog is in the composition, so back goes to this
    // handler rather than the enclosing one.
    BackHandler(onBack = onDismiss)
    Column {
        texts.forEach { BasicText(it) }
        Row {
            // The dismiss choice comes before the confirm choice in the row.
            ActionRow(Modifier, true, dismissLabel) { onDismiss() }
            ActionRow(Modifier, true, confirmLabel) { onConfirm() }
        }
    }
}
