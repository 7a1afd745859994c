package state

/** A library's state holder that a merged constructor builds; nothing in the tree reads it. */
class StateHolder
