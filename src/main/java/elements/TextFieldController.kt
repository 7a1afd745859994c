package elements

import com.stripe.android.uicore.forms.FormFieldEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A text field's controller, made with its config, whether it shows an optional label (neither is
 * read) and its initial value. fieldValue is the field's entry: its text, complete when not blank.
 */
@Suppress("UNUSED_PARAMETER")
open class TextFieldController(config: Any, showOptionalLabel: Boolean = false, val initialValue: String? = null) {
    /**
     * Complete only when the initial text is non-blank; null starts as empty and incomplete.
     */
    private val entry = MutableStateFlow(FormFieldEntry(initialValue ?: "", !initialValue.isNullOrBlank()))
    val fieldValue: StateFlow<FormFieldEntry> = entry

    fun onValueChange(text: String) {
        // Whitespace-only text is kept but counts as incomplete.
        entry.value = FormFieldEntry(text, text.isNotBlank())
    }
}
