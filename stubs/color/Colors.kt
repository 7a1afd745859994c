package color

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy for a colour given as its value: withAlpha sets its alpha. */
object Colors {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
