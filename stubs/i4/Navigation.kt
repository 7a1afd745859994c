package i4

/** Navigation's NavDestination under its generated name: its route. */
open class v_2(@JvmField val route: String)

/** Navigation's NavBackStackEntry under its generated name: b, its destination. */
class j(@JvmField val b: v_2)
