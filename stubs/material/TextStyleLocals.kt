package material

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Material's typography local (not served), as a plain stand-in: the button style alone is read.

/** The typography's styles; buttonStyle is material's Typography.button (14 sp, medium). */
class TextStyleHolder(@JvmField val buttonStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium))

object TextStyleLocals {
    @JvmField
    val localStyles = staticCompositionLocalOf { TextStyleHolder() }
}
