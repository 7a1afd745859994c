package Yb

/** A payment-sheet value under its generated name, handed through a bound callback. */
class n_2
