package entries

/** A form field's entry: its value. */
class FieldEntry(@JvmField val value: String?)
