package v7

/**
 * Stand-in for Play services measurement's logger (not served): o, j and l are its channels, each
 * keeping what it is given.
 */
class T_2 {
    @JvmField val o = Channel()
    @JvmField val j = Channel()
    @JvmField val l = Channel()

    class Channel {
        val entries = ArrayList<List<Any?>>()

        fun b(first: Any?, second: Any?) { entries.add(listOf(first, second)) }

        fun c(message: String, first: Any?, second: Any?) { entries.add(listOf(message, first, second)) }

        fun d(message: String, first: Any?, second: Any?, third: Any?) {
            entries.add(listOf(message, first, second, third))
        }
    }
}
