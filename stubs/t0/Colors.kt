package t0

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Compose material (not served): the theme's colours and the checkbox's, plain stand-ins.

/** The theme's colours that the checkbox takes: background (secondary), border (on-surface) and the strong background (surface). */
class ThemeColors(private val background: Color, private val border: Color, private val strongBackground: Color) {
    fun background() = background

    fun border() = border

    fun strongBackground() = strongBackground
}

/** The theme's colours as a composition local (Material's light colours by default). */
object ThemeLocal {
    val colors = staticCompositionLocalOf { ThemeColors(Color(0xFF03DAC6), Color.Black, Color.White) }
}

/** The checkbox's colours (DefaultCheckboxColors): the checkmark, box and border colours in each state. */
data class CheckboxColors(
    val checkedCheckmarkColor: Color, val uncheckedCheckmarkColor: Color,
    val checkedBoxColor: Color, val uncheckedBoxColor: Color,
    val disabledCheckedBoxColor: Color, val disabledUncheckedBoxColor: Color, val disabledIndeterminateBoxColor: Color,
    val checkedBorderColor: Color, val uncheckedBorderColor: Color, val disabledBorderColor: Color, val disabledIndeterminateBorderColor: Color,
)
