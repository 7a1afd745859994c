package actions

/** An action section's action: its label, and the label of the other choice. */
class SheetAction(@JvmField val label: String, @JvmField val otherLabel: String)
