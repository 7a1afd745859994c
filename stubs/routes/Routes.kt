package routes

// Financial connections' pop-up-to behaviour (the SDK's) under the readable names the code uses.

/** Where a navigation pops up to, and whether that destination goes too. */
abstract class PopUpTo(private val inclusive: Boolean) {
    fun inclusive() = inclusive
}

/** Up to the current route. */
class NullRoute(inclusive: Boolean) : PopUpTo(inclusive)

/** Up to the given route. */
class StringRoute(val path: String, inclusive: Boolean) : PopUpTo(inclusive)

/** A destination's back-stack rule: popUpTo, if any. */
class NavigationBackStack(val popUpTo: PopUpTo?)
