package menus

/** A feature module over its arguments' factory. */
class MenuModule(val factory: Any)
