package androidx.appcompat.widget

/** A Play services measurement helper that the shrunk build moved into this package; the tree names it no further. */
class l_2
