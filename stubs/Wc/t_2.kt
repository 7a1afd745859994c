package Wc

/** A payment-sheet option under its generated name (the wallet or saved option a selector hands on). */
class t_2(@JvmField val label: String)
