package k1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import y0.compose

/**
 * Compose material's TextButton (the stand-in on foundation) under a generated class name: c is
 * TextButton(onClick, modifier, enabled, ..., content); a set default bit 2 leaves it enabled. It
 * has no background.
 */
object b_2 {
    @JvmStatic
    fun c(
        onClick: () -> Any?, modifier: androidx.compose.ui.Modifier, enabled: Boolean, shape: Any?, border: Any?, colors: Any?, content: G0.b_2,
        composer: y0.o_2, changed: Int, default: Int,
    ) = composer.compose(0) {
        // Shape, border and colours are ignored, unlike material's TextButton.
        TextButton(
            { onClick() }, modifier, enabled || default and 4 != 0, RectangleShape, null,
            ButtonColors(Color.Transparent, Color.Transparent),
        ) { content.invoke(this as RowScope, currentComposer, 0) }
    }
}
