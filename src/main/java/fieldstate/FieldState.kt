package fieldstate

/** A text field's state: its label and its value. */
class FieldState(@JvmField val label: String, @JvmField val value: String)
