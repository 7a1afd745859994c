package payments

/** A payment method as a confirmation takes it: its id. */
class PaymentMethod(val id: String)
