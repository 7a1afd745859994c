package billing

/** A feature module over its arguments' factory. */
class BillingModule(val factory: Any)
