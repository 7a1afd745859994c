package V6

import v7.N1_2
import v7.d_2

/**
 * Stand-in for Play services measurement's store write (not served); kind 16 writes an upload
 * status record on the connection.
 */
class i_2(private val store: Any?, private val connection: N1_2, private val kind: Int, private val record: d_2) : Runnable {
    override fun run() {
        connection.written.add(record)
    }
}
