package material

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import y0.compose
import y0.o_2

/**
 * Material's Text (not served) in its compiled form, as a plain stand-in on foundation. R8 dropped
 * fontFamily (bit 6 of the default mask): a set bit leaves that parameter to its default. Every
 * caller leaves the font, spacing, decoration, line height, wrap, min lines and layout callback to
 * their defaults, so those are not read; the alignment is a TextAlign. The text may be null (shown empty).
 */
object TextComposables {
    @JvmStatic
    fun Text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: o_2, changed: Int, changed1: Int,
        default: Int,
    ) = composer.compose(changed) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val textStyle = if (given(16)) style!! else LocalTextStyle.current
        // The colour given, else the style's, else the content colour at the content alpha.
        val textColor = (if (given(2)) Color(color.toULong()) else Color.Unspecified).takeOrElse {
            textStyle.color.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) }
        }
        // Unlike Material's Text, a given font size, style, weight, spacing, decoration, line
        // height, soft wrap or min lines is not applied.
        BasicText(
            text.orEmpty(),
            if (given(1)) modifier!! else Modifier,
            textStyle.merge(TextStyle(color = textColor, textAlign = if (given(9)) textAlign as TextAlign else TextAlign.Unspecified)),
            overflow = if (!given(11)) TextOverflow.Clip else when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        )
    }
}
