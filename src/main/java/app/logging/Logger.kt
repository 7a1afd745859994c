package app.logging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.styles.Styles
import app.theme.Theme
import app.theme.ThemeConfig
import apptheme.AppTheme
import y0.compose
import y0.o_2

object Logger {
    /**
     * A themed screen: the content, and the trailing content when [showTrailing], in a column on
     * the config's background, with the theme and the text style provided to them.
     */
    @JvmStatic
    fun log(
        showTrailing: Boolean, theme: Theme, config: ThemeConfig, content: G0.b_2, modifier: Modifier, styles: Styles,
        trailingContent: G0.b_2, composer: o_2, changed: Int,
    ) = composer.compose(changed) {
        // Both locals wrap the whole column, so the content and the trailing content read the same
        // theme and style.
        CompositionLocalProvider(AppTheme.local provides theme, LocalTextStyle provides styles.textStyle) {
            // backgroundColor is taken as a packed Color value, so its bits are reinterpreted as a
            // ULong, not converted.
            Column(modifier.background(Color(config.backgroundColor.toULong()))) {
                content.invoke(currentComposer, 0)
                // The trailing content goes after the content, and only when showTrailing is set.
                if (showTrailing) trailingContent.invoke(currentComposer, 0)
            }
        }
    }
}
