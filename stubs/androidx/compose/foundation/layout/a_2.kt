package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Foundation's padding and size modifiers under a generated class name: l is the padding
 * (horizontal, vertical) bridge, whose mask (1) leaves the horizontal padding at its default, 0,
 * which the glue passes too; o is width(IntrinsicSize.Max).
 */
object a_2 {
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Max)
}
