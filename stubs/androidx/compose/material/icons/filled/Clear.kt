/*
 * Draws a solid 12-unit square, unlike Material's Clear icon, an X.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The filled clear icon (not served), as a plain placeholder: one solid square. */
val Icons.Filled.Clear: ImageVector by lazy {
    ImageVector.Builder("Filled.Clear", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) {
            moveTo(6f, 6f)
            lineTo(18f, 6f)
            lineTo(18f, 18f)
            lineTo(6f, 18f)
            close()
        }
        .build()
}
