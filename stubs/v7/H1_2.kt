package v7

/** Stand-in for Play services measurement's batch upload row (not served): a is its row id. */
class H1_2(@JvmField val a: Long)
