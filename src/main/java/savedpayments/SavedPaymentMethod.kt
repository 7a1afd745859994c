package savedpayments

/** A saved payment method as the sheet lists it: its label. */
class SavedPaymentMethod(val displayName: String)
