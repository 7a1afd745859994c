package apptheme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.Theme
import y0.o_2

/** The theme in use: black text unless a themed screen (app.logging.Logger.log) provides one. */
object AppTheme {
    /**
     * Static local: a newly provided theme recomposes the whole subtree under the provider, not
     * only its readers.
     */
    @JvmField
    val local = staticCompositionLocalOf { Theme(Color.Black.value.toLong()) }

    @JvmStatic
    fun themeOf(composer: o_2): Theme = composer.consume(local) as Theme
}
