package sheets

/** A feature module over its arguments' factory. */
class SheetModule(val factory: Any)
