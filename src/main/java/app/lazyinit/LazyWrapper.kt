package app.lazyinit

import app.elements.ElementsFactory

/** Holds the elements' factory until it is read. */
class LazyWrapper(val factory: ElementsFactory)
