/*
 * Declares plain holders that pair form field identifiers with their controllers, and Sections for
 * grouping fields.
 */
package elements

import text.FormattedText

class SimpleTextElement(val identifier: FieldIdentifier, val controller: TextFieldController)
class CheckboxController(val label: FormattedText, val checked: Boolean)
class CheckboxElement(val identifier: FieldIdentifier, val controller: CheckboxController)
/**
 * The config is typed Any, so any object is accepted as a dropdown's config.
 */
class DropdownController(val config: Any, val initialValue: String?)
class CountryConfig(val countries: Set<String>)
class CountryElement(val identifier: FieldIdentifier, val controller: DropdownController)
class OtpController
class OtpElement(val identifier: FieldIdentifier, val controller: OtpController)

/** A section of a form: its fields, under a title when it has one. */
class Sections(val fields: List<Any?>, val title: Int?) {
    companion object {
        fun withTitle(fields: List<Any?>, title: Int) = Sections(fields, title)
        /**
         * Wraps one field in a one-item list; unlike withTitle, its title may be null.
         */
        fun of(field: Any?, title: Int?) = Sections(listOf(field), title)
    }
}
