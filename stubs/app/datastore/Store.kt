package app.datastore

/**
 * DataStore's store in the form its update collector calls it (the library keeps these members
 * internal): cache is its in-memory state; readAndUpdate reads the data again into it.
 */
class StoreImpl(private val read: () -> Any?) {
    val cache = StoreCache()

    fun readAndUpdate(requireLock: Boolean) {
        cache.state = DataState(read())
    }
}

class StoreCache {
    var state: Any? = null

    fun currentState() = state
}

/** Data read into the cache. */
class DataState(val value: Any?)

/** The final state of a closed store, holding what closed it. */
class ExceptionHolder(val error: Throwable)
