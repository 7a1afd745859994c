package quotes

/** A feature module over its arguments' factory. */
class QuoteModule(val factory: Any)
