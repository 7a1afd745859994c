package androidx.compose.material

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

// Compose material is not served: its text, vector icon, content alpha and ripple theme, as plain stand-ins on foundation.

/** The text in the colour given (else the content colour at the content alpha) and the style given (else the local one). */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    val textColor = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) } }
    BasicText(text, modifier, style.merge(TextStyle(color = textColor)), overflow = overflow, maxLines = maxLines)
}

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(rememberVectorPainter(imageVector), contentDescription, modifier, tint)

/** Material's content alphas: high for enabled content, disabled for disabled content. */
object ContentAlpha {
    // Fixed at 1 here; material's high alpha is 0.87 for low-contrast content.
    val high = 1f
    val disabled = 0.38f
}

/** How pressed content is marked: material's ripple theme, by the alpha of its press ripple. */
interface RippleTheme {
    fun pressedAlpha(): Float
}

val LocalRippleTheme = staticCompositionLocalOf<RippleTheme> {
    object : RippleTheme {
        override fun pressedAlpha() = 0.12f
    }
}
