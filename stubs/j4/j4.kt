package j4

// navigation-compose (not served) under generated names.

/** A back stack entry's lifecycle observer. */
typealias k_2 = androidx.lifecycle.LifecycleEventObserver

/** The ComposeNavigator: b() its navigator state, whose b(entry) marks the entry's transition complete. */
class i_2 {
    private val state = State()

    fun b(): State = state

    class State {
        val transitionsInProgress = mutableSetOf<i4.j>()

        fun b(entry: i4.j) {
            transitionsInProgress.remove(entry)
        }
    }
}
