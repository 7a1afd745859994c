package navigation

import android.os.Bundle

// androidx.navigation (not served) under the readable names the code uses: the same classes as i4's.

/** The NavController (i4.A_2): listeners are its q, backQueue its back stack. */
class LinkAccount : i4.A_2() {
    val listeners: MutableList<Gb.y_2> get() = q

    /**
     * Starts empty; NavController's back stack tracks navigation.
     */
    val backQueue = ArrayDeque<BackStackItem>()
}

/** A NavBackStackEntry (i4.j): its destination (b, by its route) and arguments. */
class BackStackItem(route: String, private val arguments: Bundle? = null) : i4.j(i4.v_2(route)) {
    val destination: i4.v_2 get() = b

    fun arguments(): Bundle? = arguments
}

/** NavOptionsBuilder's fields that popUpTo(route) sets. */
class NavigationRequest {
    var singleTop = false
    var popUpToRoute: String? = null
    var popUpToId = 0
    var inclusive = false
    var saveState = false
}

/** The sheet's navigator: the screen it shows. */
class Navigator(var current: String)
