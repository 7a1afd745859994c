package jf

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Typography
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import y0.compose

/**
 * Compose material's MaterialTheme (not served) under a generated class name, a plain stand-in on
 * foundation: the content in the colours' content colour, the typography's body style and the shapes.
 */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(colors: Colors, typography: Typography, shapes: t0.J1_2, content: G0.b_2, composer: y0.o_2, changed: Int, default: Int) =
        composer.compose(0) {
            CompositionLocalProvider(
                LocalContentColor provides colors.onSurface,
                LocalColors provides colors,
                LocalTypography provides typography,
                LocalTextStyle provides typography.body1,
                (t0.K1_2.a as ProvidableCompositionLocal<t0.J1_2>) provides shapes,
            ) { content.invoke(currentComposer, 0) }
        }
}
