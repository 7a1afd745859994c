package Wb

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Link's theme (the SDK's, not served) under a generated name: b(composer) its colours, e the button's content colour. */
object e_2 {
    class Colors(@JvmField val e: Long)

    val LocalColors = staticCompositionLocalOf { Colors(Color.White.value.toLong()) }

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun b(composer: y0.o_2): Colors = composer.real.consume(LocalColors)
}
