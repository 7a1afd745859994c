package v7

/** Stand-in for Play services measurement's upload status record (not served). */
class d_2(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Long)
