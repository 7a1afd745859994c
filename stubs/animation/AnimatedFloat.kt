package animation

import androidx.compose.animation.core.Animatable

/** Compose's Animatable of a float (the real one) in the form the code reads it: value() is its current value. */
class AnimatedFloat(initial: Float) {
    val animatable = Animatable(initial)

    fun value(): Any = animatable.value
}
