package accounts

/** A feature module over its arguments' factory. */
class AccountModule(val factory: Any)
