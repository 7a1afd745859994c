package i4

import java.util.UUID

/** Navigation's NavDestination under its generated name: its route. */
open class v_2(@JvmField val route: String)

/** Navigation's NavBackStackEntry under its generated name: b, its destination; f, its id. */
class j(@JvmField val b: v_2, @JvmField val f: String = UUID.randomUUID().toString())
