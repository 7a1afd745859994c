package Wc

/** A payment-sheet SDK's sheet state (not served under this name); only its type is used here. */
class e_2
