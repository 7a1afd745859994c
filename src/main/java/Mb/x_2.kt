package Mb

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Link screen's view model: the account (its email, c) that the Link content shows, the
 * screens navigated to (p), the activity's dismissal (t) and whether the account logged out.
 */
class x_2(@JvmField val c: String) : ViewModel() {
    @JvmField
    var p: LinkNavigator? = null

    @JvmField
    var t: ((Any?) -> Any?)? = null

    @JvmField
    val loggedOut = MutableStateFlow(false)
}

/** The Link screens navigated to: m pops the current one, false when it is the first. */
class LinkNavigator(first: String) {
    /**
     * Starts with the first screen, so the list is never empty.
     */
    val screens = mutableListOf(first)

    /**
     * The first screen is never popped: [a, b] becomes [a] and gives true; [a] stays [a] and gives
     * false.
     */
    fun m() = (screens.size > 1).also { if (it) screens.removeAt(screens.lastIndex) }
}

/** Logging the Link account out. */
class q_2(private val owner: x_2, @Suppress("unused") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sets the flag at once, without suspending.
        owner.loggedOut.value = true
    }
}
