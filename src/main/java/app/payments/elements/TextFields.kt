package app.payments.elements

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A text field's trailing icon: the drawable shown, and what a click on it does. */
data class FieldUiState(val refreshIcon: Int, val onTrailingIconClicked: () -> Unit)

/** A text field: its text and trailing icon; onValueChange takes the text typed or set. */
class TextInputField(text: String = "") {
    /**
     * Starts with the text given, which is empty by default.
     */
    val value = MutableStateFlow(text)
    /**
     * Null until a trailing icon is set; while it is null, no icon is shown.
     */
    val trailingIcon = MutableStateFlow<FieldUiState?>(null)

    fun onValueChange(text: String) {
        value.value = text
    }
}

/** The text a field shows. */
class TextSource(private val text: String) {
    fun currentText() = text
}

class FieldConfig(val textProvider: () -> TextSource)

/** A field's controller: the field, the raw value it holds, and where its shown text comes from. */
class FieldController(val field: TextInputField, val config: FieldConfig) {
    /**
     * Read through the field on each access, so it always follows the field's current text.
     */
    val rawValue: StateFlow<String> get() = this.field.value
}

/** Holds a field's controller once there is one. */
class FieldHolder(val controller: FieldController?)
