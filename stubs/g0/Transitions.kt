package g0

import androidx.compose.animation.core.Transition
import y0.b0_2

/**
 * animation-core's Transition under its generated name, over the real one: b() is its current
 * state, c the state holding its target (the field R8 reads in place of the getter).
 */
class j0_2(@JvmField val transition: Transition<Any?>) {
    @JvmField
    val c = Transition::class.java.getDeclaredField("targetState\$delegate").apply { isAccessible = true }.get(transition) as b0_2

    fun b(): Any? = transition.currentState

    /** The animations (h) and child transitions (i) its effects added, which the library keeps internal. */
    @JvmField
    val h = mutableListOf<Any?>()

    /**
     * Like h, this is a fresh list, so filling it leaves the transition unchanged.
     */
    @JvmField
    val i = mutableListOf<j0_2>()
}
