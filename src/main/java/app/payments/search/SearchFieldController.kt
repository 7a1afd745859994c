package app.payments.search

import app.payments.elements.TextInputField

/** A search field: its query, and clearQuery to empty it. */
class SearchFieldController(val field: TextInputField = TextInputField()) {
    /**
     * Empties the text through the same path that typing uses.
     */
    fun clearQuery() = field.onValueChange("")
}
