package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// Compose material is not served: its button, as a plain stand-in on foundation.

/** A button's colours by enabled state. */
class ButtonColors(private val background: Color, private val disabledBackground: Color) {
    fun backgroundColor(enabled: Boolean): Color = if (enabled) background else disabledBackground
}

object ButtonDefaults {
    fun buttonColors(backgroundColor: Color, disabledBackgroundColor: Color) =
        ButtonColors(backgroundColor, disabledBackgroundColor)
}

/**
 * A clickable row in the shape, border and background colour given, its content centred; the
 * content alpha is material's high alpha when enabled and its disabled alpha when not.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    border: BorderStroke?,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
) {
    // No minimum size here, unlike material's buttons, which are at least 64 by 36 dp.
    Row(
        modifier.clip(shape)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(colors.backgroundColor(enabled), shape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Material also applies the theme's button text style here.
        CompositionLocalProvider(LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled) { content() }
    }
}
