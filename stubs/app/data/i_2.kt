package app.data

/**
 * navigation-compose's ComposeNavigator under its generated name: b() is its navigator state, whose
 * b(entry) marks the entry's transition complete.
 */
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
