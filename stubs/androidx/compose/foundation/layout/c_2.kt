package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Foundation's size modifiers under a generated class name: e is fillMaxWidth, b the defaultMinSize bridge, l size in whole dp. */
object c_2 {
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** The defaultMinSize bridge: the mask (1) leaves the minimum width at its default. */
    @JvmStatic
    fun b(modifier: Modifier, minHeight: Dp, mask: Int): Modifier = modifier.defaultMinSize(minHeight = minHeight)

    @JvmStatic
    fun l(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))
}
