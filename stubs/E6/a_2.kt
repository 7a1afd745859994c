package E6

import java.util.concurrent.Executor

/**
 * Stand-in for the transport runtime's default scheduler (its store and backends are not here):
 * b is its executor; it keeps each event it is given with its context.
 */
class a_2(@JvmField val b: Executor) {
    val scheduled = ArrayList<Pair<z6.i_2, Any?>>()
}
