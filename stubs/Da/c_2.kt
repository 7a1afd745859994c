package Da

/** A named entry of the payment SDK (sorted by its name, b) under its generated name. */
class c_2(@JvmField val b: String)
