package animation

import androidx.compose.animation.core.FloatAnimationSpec

/** Compose animation-core's internal Animations: the curve for each animated dimension by index. */
interface CurveSource {
    fun get(index: Int): FloatAnimationSpec
}
