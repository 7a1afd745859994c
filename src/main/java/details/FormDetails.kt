package details

/** The details text of the form for a payment method key. */
class FormDetails(@JvmField val text: String)
