package elements

/** A text field's controller: its config, whether it shows an optional label, and its initial value. */
class TextFieldController(val config: Any, val showOptionalLabel: Boolean = false, val initialValue: String? = null)
