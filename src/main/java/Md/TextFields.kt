package Md

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import app.paymentui.compose.ComposeContentLambda
import sections.ActionRow
import y0.compose

/** The sheet's text field under a generated name: c(controller, enabled, IME action, modifier, ...). */
object T1_2 {
    @JvmStatic
    fun c(
        controller: r0_2, enabled: Boolean, imeAction: Int, modifier: Modifier?, onTextStateChanged: Any?, nextFocus: Int, previousFocus: Int,
        trailing: Any?, readOnly: Boolean, showError: Boolean, composer: y0.o_2, changed: Int, default: Int,
    ) = composer.compose(0) { TextField(controller, enabled, imeAction, modifier ?: Modifier) }
}

/** The IME actions by their values. */
private val imeActions = ImeAction.run { listOf(None, Default, Go, Search, Send, Previous, Next, Done) }

/** The controller's label (the form label, ComposeContentLambda kind 4) over its text, which typing sets. */
@Composable
fun TextField(controller: r0_2, enabled: Boolean, imeAction: Int, modifier: Modifier) {
    // Keyed on the controller, so a new controller gets a fresh label state; the same controller
    // keeps its state across recompositions.
    val label = remember(controller) { mutableStateOf<Any?>(controller.label) }
    // The label is drawn through kind 4 before the field, so it sits above the text.
    ComposeContentLambda(4, controller, label).invoke(y0.o_2.of(currentComposer), 0)
    // Out-of-range actions fall back to Default: 7 gives Done, while 8 or -1 give Default.
    BasicTextField(
        controller.value, controller::w, modifier, enabled,
        keyboardOptions = KeyboardOptions(imeAction = imeActions.getOrElse(imeAction) { ImeAction.Default }),
    )
}

/**
 * A dropdown or a text field: the label, then each option (the chosen one selected; choosing one
 * hands it to [onSelect]) or, with no options, a field showing the value or the placeholder
 * (typing hands the text to [onTextChanged]); then the error.
 */
@Composable
fun DropdownField(
    enabled: Boolean, value: String?, label: String, options: List<String>, onSelect: (Any?) -> Unit, error: Yc.a_2,
    placeholder: Zc.p_2, onTextChanged: (Any?) -> Unit,
) {
    Column {
        BasicText(label)
        // A null value selects no option; each row hands its own option to onSelect.
        options.forEach { option ->
            ActionRow(Modifier.semantics { selected = option == value }, enabled, option) { onSelect(option) }
        }
        // A list with no options turns the dropdown into a text field.
        if (options.isEmpty()) {
            // A null value is shown as an empty field; the label doubles as the field's content
            // description.
            BasicTextField(value.orEmpty(), onTextChanged, Modifier.semantics { contentDescription = label }, enabled)
            // The placeholder is drawn below the field, only while the value is null or empty.
            if (value.isNullOrEmpty()) BasicText(placeholder.text)
        }
        // Shown whenever the text is non-null, even when it is empty.
        error.text?.let { BasicText(it) }
    }
}
