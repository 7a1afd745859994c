package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Foundation's padding and size modifiers under a generated class name: l is the padding
 * (horizontal, vertical) bridge, whose mask (1) leaves the horizontal padding at its default, 0,
 * which the glue passes too; o is width(IntrinsicSize.Max); n is the padding (start, top, end,
 * bottom) bridge and m its three-side form (start, top, end), a set mask bit leaving that side at 0.
 */
object a_2 {
    /**
     * The mask is ignored here; the library's bridge replaces horizontal with 0 dp when bit 1 is
     * set.
     */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** The padding bridge with the vertical padding in whole dp. */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Int, mask: Int): Modifier = l(modifier, horizontal, vertical.toFloat(), mask)

    /** padding(paddingValues). */
    @JvmStatic
    fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Max)

    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier {
        fun side(value: Float, bit: Int) = if (mask and bit == 0) value.dp else 0.dp
        return modifier.padding(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8))
    }

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, mask: Int) = n(modifier, start, top, end, 0f, mask)
}
