package store

/**
 * A FlutterFire plugin's store: its event listeners, and the cache of store instances by app,
 * both dropped when the core re-initializes.
 */
class StoreManager {
    val listeners = HashMap<String, Any?>()

    fun reset() {
        listeners.clear()
    }

    companion object {
        val entries = HashMap<String?, Any?>()
    }
}
