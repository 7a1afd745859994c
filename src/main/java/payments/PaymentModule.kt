package payments

/** A feature module over its arguments' factory. */
class PaymentModule(val factory: Any)
