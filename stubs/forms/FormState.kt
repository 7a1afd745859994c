package forms

/** A form field's state as the sheet's update callback copies it: its value. */
data class FormState(val value: Any?) {
    fun withValue(value: Any?) = copy(value = value)
}
