package themes

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography

/** Compose material's MaterialTheme (not served) under a readable name: jf.a_2's, androidx.compose.material.MaterialTheme. */
object AppTheme {
    @JvmStatic
    fun render(colors: Colors, typography: Typography, shapes: Shapes, content: G0.b_2, composer: runtime.Composer, changed: Int, default: Int) =
        jf.a_2.a(colors, typography, shapes, content, composer, changed, default)
}
