package buttontheme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The button theme's locals (material's button typography and colours, not served), as plain
// stand-ins: the primary and secondary label styles and the label colour (a packed Color).

class ButtonStyles(
    @JvmField val primaryStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    @JvmField val secondaryStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

class ButtonColors(@JvmField val textColor: Long = Color.Black.value.toLong())

object ButtonLocals {
    @JvmField
    val styles = staticCompositionLocalOf { ButtonStyles() }

    @JvmField
    val colors = staticCompositionLocalOf { ButtonColors() }
}
