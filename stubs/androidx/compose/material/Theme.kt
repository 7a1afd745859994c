package androidx.compose.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// Compose material is not served: its theme's colours and typography, as plain stand-ins.

/** The theme's colours; i is the surface colour's getter under its generated name (a packed colour). */
class Colors(val primary: Color, val surface: Color, val onSurface: Color) {
    fun i(): Long = surface.value.toLong()
}

/** The theme's typography: the body, h6 and caption text styles. */
class Typography(
    val body1: TextStyle,
    val h6: TextStyle = TextStyle(fontSize = 20.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
)
