package text

/** A string resource and the args it is formatted with. */
class FormattedText(val resId: Int, val args: Array<out Any> = emptyArray())
