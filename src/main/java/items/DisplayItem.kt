package items

/** An item shown with two actions: its label and the actions' labels. */
class DisplayItem(@JvmField val label: String, @JvmField val firstAction: String, @JvmField val secondAction: String)
