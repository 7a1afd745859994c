package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Foundation's padding and size modifiers under a generated class name: l is the padding
 * (horizontal, vertical) bridge, its mask bit 1 leaving the horizontal padding at 0; o is
 * width(IntrinsicSize.Max).
 */
object a_2 {
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) Dp(0f) else Dp(horizontal), vertical = Dp(vertical))

    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Max)
}
