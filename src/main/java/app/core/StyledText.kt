package app.core

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import y0.compose
import y0.o_2

object StyledText {
    /** The text in the style given, in the colour given (a packed Color; the style's when unspecified). */
    @JvmStatic
    fun render(text: String, modifier: Modifier, color: Long, style: TextStyle, composer: o_2, changed: Int) =
        composer.compose(changed) { BasicText(text, modifier, style.merge(TextStyle(color = Color(color.toULong())))) }
}
