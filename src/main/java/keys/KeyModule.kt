package keys

/** A feature module over its arguments' factory. */
class KeyModule(val factory: Any)
