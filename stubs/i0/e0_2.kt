package i0

/** A shape under its generated name; the tree names it no further. */
class e0_2
