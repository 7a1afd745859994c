package app.data

/**
 * navigation-compose's ComposeNavigator: state() is its navigator state, whose
 * onTransitionComplete(entry) marks the entry's transition complete.
 */
class ComposeNavigator {
    private val state = State()

    fun state(): State = state

    class State {
        val transitionsInProgress = mutableSetOf<i4.j>()

        fun onTransitionComplete(entry: i4.j) {
            transitionsInProgress.remove(entry)
        }
    }
}
