package wb

/** A field of the payment SDK's form under its generated name: b its text. */
class J0_2(@JvmField val b: String)
