package lists

/** A feature module over its arguments' factory. */
class ListModule(val factory: Any)
