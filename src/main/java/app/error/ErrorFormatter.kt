package app.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import app.state.Content
import y0.compose
import y0.o_2

object ErrorFormatter {
    /** The content's message, in the modifier given (bit 0 of [default] clear). */
    @JvmStatic
    fun format(modifier: Modifier?, content: Content, composer: o_2, changed: Int, default: Int) =
        composer.compose(changed) { BasicText(content.message, if (default and 1 == 0) modifier!! else Modifier) }

    /** The error's place, laid out with the modifier its caller passes, and nothing else given to show. */
    @JvmStatic
    fun show(modifier: Modifier, composer: o_2, changed: Int) = composer.compose(changed) { Box(modifier) }
}
