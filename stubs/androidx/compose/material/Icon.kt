package androidx.compose.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// Compose material is not served: its icon, as a plain stand-in on foundation.

/** The painter at 24 dp, tinted (unless the tint is unspecified), with its description. */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // Always 24 dp; material keeps intrinsic sizes.
    Image(painter, contentDescription, modifier.size(24.dp), colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint))
}
