package confirmations

/** A confirmation: its title, message, and the labels of confirm and dismiss. */
class ConfirmationModel(@JvmField val title: String, @JvmField val message: String, @JvmField val confirmLabel: String, @JvmField val dismissLabel: String)
