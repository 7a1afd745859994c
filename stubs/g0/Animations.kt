package g0

import androidx.compose.runtime.State

// animation-core's transition internals under generated names: the lists of running animations that
// effects add to and remove from, which the library keeps internal.

/** An InfiniteTransition: a its animations (l removes one). */
class K_2 {
    @JvmField
    val a = Animations()

    class Animations : ArrayList<H_2>() {
        fun l(animation: H_2) = remove(animation)
    }
}

/** One of an InfiniteTransition's animations. */
class H_2

/** A Transition's animation state. */
class f0_2

/** A DeferredAnimation: b holds its data once it runs. */
class c0_2(@JvmField val b: State<b0_2?>)

/** A DeferredAnimation's data: a is the animation it added. */
class b0_2(@JvmField val a: f0_2)
