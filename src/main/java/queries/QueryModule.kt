package queries

/** A feature module over its arguments' factory. */
class QueryModule(val factory: Any)
