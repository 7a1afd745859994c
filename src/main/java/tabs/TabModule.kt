package tabs

/** A feature module over its arguments' factory. */
class TabModule(val factory: Any)
