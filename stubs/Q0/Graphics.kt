package Q0

import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

/**
 * Compose-ui graphics functions under a generated class name: a is RectangleShape, b Color(argb),
 * t Color.toArgb, v BlendMode.toPorterDuffMode. Colours are their packed values; blend modes are
 * their values (5 is SrcIn).
 */
object E_2 {
    @JvmField val a = RectangleShape

    @JvmStatic fun b(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic fun t(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic fun v(mode: Int): PorterDuff.Mode = blendMode(mode).toPorterDuffMode()

    /**
     * Only 5 maps to SrcIn; every other mode gives SrcOver, unlike Compose, which maps each mode.
     */
    internal fun blendMode(mode: Int) = BlendMode.SrcIn.takeIf { mode == 5 } ?: BlendMode.SrcOver
}

/** Compose's Color companion and functions under a generated name: k is Color.Unspecified, b copy(alpha), on the packed colour. */
object r_2 {
    @JvmField val k: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Compose's BlendModeColorFilter under its generated name (color, blend mode, platform filter). */
class k_2(color: Long, mode: Int, platform: android.graphics.ColorFilter) {
    val filter: ColorFilter = platform.asComposeColorFilter()
}

/** Compose's API 29 colour filter helper under its generated name: a.a(color, mode) makes the platform blend filter. */
class l_2 private constructor() {
    fun a(color: Long, mode: Int): android.graphics.ColorFilter =
        BlendModeColorFilter(E_2.t(color), E_2.blendMode(mode).toAndroidBlendMode())

    companion object {
        @JvmField val a = l_2()
    }
}
