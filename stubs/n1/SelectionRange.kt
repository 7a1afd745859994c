package n1

import androidx.compose.ui.text.TextRange

/** Compose's TextRange members under the name the code uses: isReversed is reversed. */
object SelectionRange {
    @JvmStatic
    fun isReversed(range: TextRange) = range.reversed
}
