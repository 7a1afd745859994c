package Q0

import androidx.compose.ui.graphics.Color

/** Compose's Color functions under a generated name: b is copy(alpha), on the packed colour. */
object r_2 {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
