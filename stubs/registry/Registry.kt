package registry

/** A library's registry that a merged constructor builds; nothing in the tree reads it. */
class Registry
