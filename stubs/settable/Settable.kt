package settable

/**
 * WorkManager's settable future (`AbstractFuture`/`SettableFuture`), whose `value` field and
 * cancelled state the code reads directly and the published class keeps package-private.
 */
object CancelledState

open class FutureBase {
    @Volatile
    var value: Any? = null

    /**
     * mayInterruptIfRunning is ignored and no listeners run here, unlike AbstractFuture.
     */
    @Synchronized
    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (value != null) return false
        value = CancelledState
        return true
    }
}

class SettableResult : FutureBase()
