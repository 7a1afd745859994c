package sharing

/** A feature module over its arguments' factory. */
class ShareModule(val factory: Any)
