package linkdata

/** A Link payment method as saved: its JSON and the texts shown for it. */
class SavedPaymentDetails(val json: String, val label: String, val description: String, val isDefault: Boolean)
