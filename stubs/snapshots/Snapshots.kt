package snapshots

import java.util.concurrent.atomic.AtomicReference

/**
 * Compose's SnapshotStateObserver by the private members its apply observer uses: the applied
 * changes wait in pendingChanges (a set, or a list of sets); drainChanges takes them, and the
 * notifier posted on onChangedExecutor hands the changed objects to onChanged.
 */
class StateObserver(@JvmField val onChangedExecutor: (() -> Unit) -> Unit, private val onChanged: (Set<Any?>) -> Unit) {
    @JvmField
    val pendingChanges = AtomicReference<Any?>(null)
    private val changed = LinkedHashSet<Any?>()

    fun sendNotifications() {
        do {
            val notified = synchronized(changed) { changed.toSet().also { changed.clear() } }
            if (notified.isNotEmpty()) onChanged(notified)
        } while (drainChanges(this))
    }

    companion object {
        /** Moves the pending changes to the changed objects; true when there were any. */
        @JvmStatic
        fun drainChanges(observer: StateObserver): Boolean {
            val pending = observer.pendingChanges.getAndSet(null) ?: return false
            val sets = pending as? List<*> ?: listOf(pending)
            synchronized(observer.changed) { sets.forEach { observer.changed.addAll(it as Set<*>) } }
            return true
        }
    }
}

/**
 * Compose's StateObjectImpl reader tracking (internal in the runtime): the reader kinds a state
 * object was read in, as bits (composition 1, snapshot observer 2, snapshot flow 4).
 */
open class TrackedState(@JvmField var readerKinds: Int) {
    fun isReadIn(reader: Int) = readerKinds and reader != 0
}
