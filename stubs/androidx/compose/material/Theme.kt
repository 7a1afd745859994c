package androidx.compose.material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose material is not served: its theme's colours, typography and shapes, their locals and MaterialTheme, as plain stand-ins.

/** The theme's colours: the primary colour, and the surface and content colours; i is the surface colour's getter under its generated name (a packed colour). */
class Colors(val primary: Color, val surface: Color, val onSurface: Color) {
    fun i(): Long = surface.value.toLong()
}

/** The thirteen text styles, Material's sizes by default. */
class Typography(
    val h1: TextStyle = style(96, FontWeight.Light), val h2: TextStyle = style(60, FontWeight.Light), val h3: TextStyle = style(48),
    val h4: TextStyle = style(34), val h5: TextStyle = style(24), val h6: TextStyle = style(20, FontWeight.Medium),
    val subtitle1: TextStyle = style(16), val subtitle2: TextStyle = style(14, FontWeight.Medium), val body1: TextStyle = style(16),
    val body2: TextStyle = style(14), val button: TextStyle = style(14, FontWeight.Medium), val caption: TextStyle = style(12),
    val overline: TextStyle = style(10),
)

/**
 * No letter spacing here; material's default styles set it for each style.
 */
private fun style(size: Int, weight: FontWeight = FontWeight.Normal) = TextStyle(fontSize = size.sp, fontWeight = weight)

/** The small, medium and large shapes. */
class Shapes(
    val small: Shape = RoundedCornerShape(4.dp), val medium: Shape = RoundedCornerShape(4.dp), val large: Shape = RoundedCornerShape(0.dp),
)

val LocalColors = staticCompositionLocalOf { Colors(Color(0xFF6200EE), Color.White, Color.Black) }

val LocalTypography = staticCompositionLocalOf { Typography() }

val LocalShapes = staticCompositionLocalOf { Shapes() }

/** The content in the colours, typography and shapes given, in the colours' content colour and the typography's body style. */
@Composable
fun MaterialTheme(colors: Colors, typography: Typography, shapes: Shapes, content: @Composable () -> Unit) = CompositionLocalProvider(
    LocalColors provides colors, LocalTypography provides typography, LocalShapes provides shapes,
    LocalContentColor provides colors.onSurface, LocalTextStyle provides typography.body1, content = content,
)

object MaterialTheme {
    val typography: Typography
        @Composable get() = LocalTypography.current

    val colors: Colors
        @Composable get() = LocalColors.current
}
