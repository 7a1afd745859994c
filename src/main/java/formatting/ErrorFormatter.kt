package formatting

/** A field's error, as its message; none when the field is valid. */
class ErrorFormatter(@JvmField val message: String?)
