package states

/** A screen's state: the label it shows. */
class ScreenState(@JvmField val label: String)
