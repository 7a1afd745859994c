package routes

/** A feature module over its arguments' factory. */
class RouteModule(val factory: Any)
