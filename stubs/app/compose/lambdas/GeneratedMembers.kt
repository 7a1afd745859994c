package app.compose.lambdas

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

// Generated member names on real classes, as app.compose.lambdas' files call them.

/**
 * TextStyle.copy's default-argument form, with the values the glue passes: color (bit 0 of mask),
 * fontSize (1), fontWeight (2), fontFamily (5) and letterSpacing (7), sizes packed; a set bit keeps
 * the style's own. The values the glue drops are always kept.
 */
fun TextStyle.Companion.copy(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    unused1: Int, unused2: Long, unused3: Any?, unused4: Any?, mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else androidx.compose.ui.graphics.Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else layout.TextUnits.unpack(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
    letterSpacing = if (mask and 128 != 0) style.letterSpacing else layout.TextUnits.unpack(letterSpacing),
)
