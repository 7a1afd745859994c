package input

/** A text field's input settings: the hint it shows while empty. */
class InputConfig(@JvmField val hint: String)
