package appearance

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

// The payment SDK's appearance settings (not served) under the readable names the code uses.

/** The theme's colours. */
class ThemeConfig(val colors: androidx.compose.material.Colors)

/** The shapes' corner radius, in dp. */
class ShapeConfig(val cornerRadius: Float)

/**
 * The typography: a font resource for every style (or none), the size multiplier, the three weights,
 * each style's own family (or none) and size (a packed TextUnit).
 */
class TypographyConfig(
    val fontResId: Int? = null, val fontSizeMultiplier: Float = 1f,
    val boldWeight: Int = 700, val mediumWeight: Int = 500, val regularWeight: Int = 400,
    val h4FontFamily: FontFamily? = null, val h5FontFamily: FontFamily? = null, val h6FontFamily: FontFamily? = null,
    val body1FontFamily: FontFamily? = null, val subtitle1FontFamily: FontFamily? = null,
    val captionFontFamily: FontFamily? = null, val body2FontFamily: FontFamily? = null,
    val h4FontSize: Long = layout.TextUnits.sp(20.0), val h5FontSize: Long = layout.TextUnits.sp(16.0),
    val h6FontSize: Long = layout.TextUnits.sp(14.0), val bodyFontSize: Long = layout.TextUnits.sp(14.0),
    val captionFontSize: Long = layout.TextUnits.sp(12.0), val body2FontSize: Long = layout.TextUnits.sp(12.0),
)

/** Text style helpers: normalize gives the style as it is applied (unchanged here: the styles carry no platform part to resolve). */
object TextStyles {
    @JvmStatic
    fun normalize(style: TextStyle): TextStyle = style
}
