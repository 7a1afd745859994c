package account

/** A field of the account form and its value. */
class AccountFormField(val value: Any?)
