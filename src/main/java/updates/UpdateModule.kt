package updates

/** A feature module over its arguments' factory. */
class UpdateModule(val factory: Any)
