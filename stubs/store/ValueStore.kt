package store

/** A library's value store that a merged holder makes (tag 4); nothing in the tree reads it. */
class ValueStore
