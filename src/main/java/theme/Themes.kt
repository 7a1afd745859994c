package theme

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The sheet's colours: the tint of its icons (a packed Color). */
class SheetColors(@JvmField val iconTint: Long)

/** The sheet's colours in the composition: dark grey icons unless a theme provides others. */
val LocalSheetColors = staticCompositionLocalOf { SheetColors(Color(0xFF30313D).value.toLong()) }

/** The sheet's theme as the compiled glue reads it. */
object Themes {
    /**
     * Reads the local through the raw composer, which needs the internal-API opt-in; unprovided,
     * it yields dark grey.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun colors(composer: runtime.Composer): SheetColors = composer.real.consume(LocalSheetColors)
}
