package fields

import elements.FieldIdentifier

/*
 * The payment SDK's form fields as the sheet's callbacks read them (readable names of the shrunk
 * SDK).
 */

/** A field's identifier as the address element looks fields up. */
typealias FieldId = FieldIdentifier

class InputField(val identifier: FieldIdentifier)

class CodeField(val identifier: FieldIdentifier)

class ToggleField(val identifier: FieldIdentifier)

class SimpleField(private val identifier: FieldIdentifier) {
    fun identifier() = identifier
}

class RequiredField(val isRequired: Boolean)

/** A field's error: its message resource and the message's arguments. */
data class FieldError(val message: Int, val formatArgs: Any?)

/** An address section's field: attached to the section's shared values, it takes its own. */
open class SectionField(private val identifier: FieldIdentifier) {
    var value: String? = null

    fun identifier() = identifier

    fun attach(values: Map<FieldIdentifier, String?>) {
        value = values[identifier]
    }
}

class TextFieldElement(identifier: FieldIdentifier, val controller: Any?) : SectionField(identifier)

class ConfiguredController(val config: Any?)

/** A text field's settings whose trailing icon (a state) can change. */
class SearchableConfig(val trailingIcon: streams.StateCell)

/** A text field's trailing icon: its drawable, content description, whether it is a button, and its action. */
data class TrailingIcon(val icon: Int, val contentDescription: Int, val isTintable: Boolean, val onClick: (() -> Unit)?)
