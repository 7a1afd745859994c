package inputmodels

/** An input row: its label and its value. */
class InputRowModel(@JvmField val label: String, @JvmField val value: String)
