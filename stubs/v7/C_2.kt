package v7

/**
 * Stand-in for Play services measurement's flags (not served): u is the comma-separated list of
 * sGTM upload statuses that back off; a flag's a(..) reads its value.
 */
object C_2 {
    @JvmField val u = Flag("")

    class Flag(var value: Any?) {
        fun a(ignored: Any?): Any? = value
    }
}
