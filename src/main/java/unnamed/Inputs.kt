package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import paymentsheet.compose.HeaderIconButton
import sections.ActionRow

/** An input: its label and its value. */
class InputModel(@JvmField val label: String, @JvmField val value: String)

/** A choice: its options and the one chosen. */
class ChoiceModel(@JvmField val options: List<String>, @JvmField val selected: String?)

/** The input's field, described by its label; typing hands the text to [onValueChange]. */
@Composable
fun Input(input: InputModel, onValueChange: (Any?) -> Unit, modifier: Modifier) =
    BasicTextField(input.value, onValueChange, modifier.semantics { contentDescription = input.label })

/** The choice's options, the chosen one selected; choosing one hands it to [onSelect]. */
@Composable
fun Choice(choice: ChoiceModel, modifier: Modifier, onSelect: (Any?) -> Unit) {
    Column(modifier) {
        // Selection is by string equality: duplicate options all show selected, and a null
        // selected marks none.
        choice.options.forEach { option -> BasicText(option, Modifier.selectable(option == choice.selected) { onSelect(option) }) }
    }
}

/** A message that calls [onClick] when tapped, with a close icon that calls [onClose]. */
@Composable
fun Message(text: String, onClick: () -> Any?, onClose: () -> Any?) {
    Row {
        // The row and the close icon have their own handlers, so closing never calls onClick.
        ActionRow(Modifier, true, text, onClick)
        HeaderIconButton(true, onClick = onClose)
    }
}
