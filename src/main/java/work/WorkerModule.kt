package work

/** A feature module over its arguments' factory. */
class WorkerModule(val factory: Any)
