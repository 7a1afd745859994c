package animation

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

/** Compose animation-core's FloatSpringSpec and FloatAnimationSpec under the names the code uses. */
typealias FloatSpring = FloatSpringSpec
typealias FloatCurve = FloatAnimationSpec

/** Compose animation-core's internal Animations: the curve for each animated dimension by index. */
interface CurveSource {
    fun get(index: Int): FloatCurve
}
