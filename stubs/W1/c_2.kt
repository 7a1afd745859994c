package W1

import androidx.core.graphics.Insets

/** androidx.core's Insets under its generated name: b is max. */
object c_2 {
    @JvmStatic fun b(a: Insets, b: Insets): Insets = Insets.max(a, b)
}
