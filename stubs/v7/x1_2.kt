package v7

/** Stand-in for Play services measurement's sGTM upload row (not served): a is its row id. */
class x1_2(@JvmField val a: Long, @JvmField val f: Long)
