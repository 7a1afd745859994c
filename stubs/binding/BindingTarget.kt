package binding

/** What an abstract encode writes to; the tree names it no further. */
class BindingTarget
