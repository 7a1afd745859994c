package payments

/** A token the payment APIs made for a linked bank account, by its id. */
class SessionToken(val id: String)
