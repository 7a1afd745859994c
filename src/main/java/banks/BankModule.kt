package banks

/** A feature module over its arguments' factory. */
class BankModule(val factory: Any)
