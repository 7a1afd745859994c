package Jd

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The sheet theme's colours: i, the material colours. */
class ThemeColors(@JvmField val i: Colors)

/** The sheet theme's text styles by size: e is the caption. */
enum class m_2(@JvmField val size: Int) {
    /**
     * The size is in sp: e gives 13 sp.
     */
    e(13),
}

/** The sheet theme as the compiled glue reads it: j, its colours (white surfaces, dark text, blue accents); g, a text style of it. */
object o_2 {
    /**
     * Built once and shared; every call to j returns this same instance.
     */
    private val colors = ThemeColors(Colors(Color(0xFF0074D4), Color.White, Color(0xFF30313D)))

    @JvmStatic
    fun j(composer: y0.o_2): ThemeColors = colors

    @JvmStatic
    fun g(style: m_2, composer: y0.o_2) = TextStyle(fontSize = style.size.sp)
}
