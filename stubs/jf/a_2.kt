package jf

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.currentComposer
import y0.compose

/**
 * Compose material's MaterialTheme (not served) under a generated class name, a plain stand-in on
 * foundation: the content in the colours' content colour, the typography's body style and the shapes.
 */
object a_2 {
    @JvmStatic
    fun a(colors: Colors, typography: Typography, shapes: Shapes, content: G0.b_2, composer: y0.o_2, changed: Int, default: Int) =
        composer.compose(0) { MaterialTheme(colors, typography, shapes) { content.invoke(currentComposer, 0) } }
}
