package options

/** A feature module over its arguments' factory. */
class OptionsModule(val factory: Any)
