package app.payments.animation

import androidx.compose.runtime.mutableFloatStateOf

/** A slot's animation, moved by the values it is given. */
class AnimatedSlot {
    val animation = SlotAnimation()
}

class SlotAnimation {
    val value = mutableFloatStateOf(0f)

    /**
     * The value is set at once, and nothing animates between values.
     */
    fun updateValue(to: Float) {
        value.floatValue = to
    }
}
