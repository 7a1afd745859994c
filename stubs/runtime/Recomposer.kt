package runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Compose's Recomposer by the private members its apply observer uses (its lock, state, snapshot
 * invalidations and deriveStateLocked): a plain stand-in that keeps the invalidations recorded and
 * hands back its work loop's waiting continuation once there is work.
 */
class Recomposer(state: androidx.compose.runtime.Recomposer.State) {
    @JvmField
    val stateLock = Any()

    @JvmField
    val state = MutableStateFlow(state)

    @JvmField
    val snapshotInvalidations = LinkedHashSet<Any?>()

    /** The work loop waiting for work. */
    @JvmField
    var workContinuation: CancellableContinuation<Unit>? = null

    /** With invalidations to apply, the state becomes PendingWork and the waiting loop is handed back. */
    fun deriveStateLocked(): CancellableContinuation<Unit>? {
        // Below Idle the invalidations stay kept here, though the real Recomposer clears them when
        // shutting down.
        if (snapshotInvalidations.isEmpty() || state.value < androidx.compose.runtime.Recomposer.State.Idle) return null
        state.value = androidx.compose.runtime.Recomposer.State.PendingWork
        return workContinuation.also { workContinuation = null }
    }
}

/** Compose's SkippableUpdater under the name app/render/compose uses: the same updater as NodeUpdater. */
class ChildRenderer(composer: y0.o_2) : NodeUpdater(composer)
