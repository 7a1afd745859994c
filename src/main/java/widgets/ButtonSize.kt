package widgets

/** A graph module with its options. */
class ButtonSize(@JvmField val options: Any?)
