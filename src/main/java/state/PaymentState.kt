package state

/** The payment sheet's state as its title reads it: whether the saved methods are being edited. */
class PaymentState(val isEditing: Boolean)
