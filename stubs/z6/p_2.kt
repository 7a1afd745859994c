package z6

/**
 * Stand-in for the transport runtime (its fields are private in the served one): a and b are its
 * event and uptime clocks, c its scheduler.
 */
class p_2(@JvmField val a: Clock, @JvmField val b: Clock, @JvmField val c: Any) {
    fun interface Clock {
        fun c(): Long
    }
}
