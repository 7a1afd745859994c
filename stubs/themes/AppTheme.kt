package themes

import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import material.ColorLocals
import material.Colors
import material.ShapeLocals
import material.Shapes
import material.Typography
import material.TypographyLocals
import y0.compose

/** Compose material's MaterialTheme (not served) under a readable name, on foundation: the content in the colours, typography and shapes given. */
object AppTheme {
    @JvmStatic
    fun render(colors: Colors, typography: Typography, shapes: Shapes, content: G0.b_2, composer: runtime.Composer, changed: Int, default: Int) =
        composer.compose(0) {
            CompositionLocalProvider(
                ColorLocals.LocalColors provides colors, TypographyLocals.LocalTypography provides typography,
                ShapeLocals.LocalShapes provides shapes, LocalContentColor provides colors.onSurface, LocalTextStyle provides typography.body1,
            ) {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }
}
