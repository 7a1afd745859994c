package indicator

import animation.AnimatedFloat
import runtime.MutableState

/**
 * Compose material's ripple StateLayer (material is not served): whether it is clipped to its
 * bounds, the ripple alphas it is given, and rippleAlpha, the alpha it is drawn with now.
 */
class StateLayer(@JvmField val bounded: Boolean, @JvmField val alphas: MutableState<*>) {
    @JvmField
    val rippleAlpha = AnimatedFloat(0f)
}
