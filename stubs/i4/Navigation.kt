package i4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.UUID

/** Navigation's NavDestination under its generated name: its route. */
open class v_2(@JvmField val route: String)

/** Navigation's NavBackStackEntry under its generated name: b, its destination; f, its id; h, its lifecycle (a real LifecycleRegistry). */
open class j(@JvmField val b: v_2, @JvmField val f: String = UUID.randomUUID().toString()) : LifecycleOwner {
    @JvmField
    val h: LifecycleRegistry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle get() = h
}

/** The NavController: q holds its destination-changed listeners. */
open class A_2 {
    @JvmField
    val q: MutableList<Gb.y_2> = java.util.concurrent.CopyOnWriteArrayList()
}
