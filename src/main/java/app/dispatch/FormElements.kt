/*
 * These classes hold form elements' identifiers, controllers, options and text arguments, and none
 * of them has behaviour of its own.
 */
package app.dispatch

import elements.DropdownController
import elements.FieldIdentifier
import elements.TextFieldController

/** A text resource, formatted with args when it has any. */
class StaticTextElement(val textRes: Int, val identifier: FieldIdentifier, val args: List<String> = emptyList())
/**
 * The header and info elements carry only their field's identifier.
 */
class HeaderElement(val identifier: FieldIdentifier)
class InfoElement(val identifier: FieldIdentifier)
class EmptyElement
class MerchantNoticeElement(val identifier: FieldIdentifier, val merchantName: String)

/** The options of an option-list field. */
object OptionLists {
    /**
     * An empty list, so there are no default options.
     */
    val defaults: List<String> = emptyList()
}

class OptionListElement(val identifier: FieldIdentifier, val options: List<String>, val initialValue: String?)
/**
 * Both configs hold no values.
 */
class CodeFieldConfig
class NumberFieldConfig
class NumberFieldElement(val identifier: FieldIdentifier, val controller: TextFieldController)
class DropdownElement(val identifier: FieldIdentifier, val controller: DropdownController)
