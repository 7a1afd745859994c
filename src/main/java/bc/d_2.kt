package bc

/** A sheet navigator's state: the bottom sheet it shows its content in. */
class d_2(@JvmField val sheet: Nd.r_2)
