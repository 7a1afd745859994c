package androidx.compose.material

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Compose material is not served: its content locals, as plain stand-ins.

/** The alpha that content takes, 1 by default (material's ContentAlpha.high). */
val LocalContentAlpha = compositionLocalOf { 1f }

/** The colour that content takes, black by default. */
val LocalContentColor = compositionLocalOf { Color.Black }

/** The text style that content takes, the default style by default. */
val LocalTextStyle = compositionLocalOf { TextStyle.Default }
