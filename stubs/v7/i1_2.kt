package v7

/**
 * Stand-in for Play services measurement's store (not served): rows maps a queued batch's row id
 * to its app id; L deletes a row, K says whether an app has more, Q marks a row for retry. U gives
 * the connection and S runs a write on it. E and F are its thread and start checks.
 */
class i1_2 {
    val rows = HashMap<Long, String>()
    val retried = ArrayList<Long>()
    val connection = N1_2()

    fun E() {}

    fun F() {}

    fun U(writable: Boolean): N1_2 = connection

    fun S(write: Runnable) = write.run()

    fun L(rowId: Long) { rows.remove(rowId) }

    fun K(appId: String): Boolean = rows.containsValue(appId)

    fun Q(rowId: Long) { retried.add(rowId) }
}
