package f0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Compose animation's transitions under their generated name: c is fadeIn, d fadeOut (mask 2: initial or target alpha left at 0). */
object F_2 {
    @JvmStatic fun c(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(spec)

    @JvmStatic fun d(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(spec)
}
