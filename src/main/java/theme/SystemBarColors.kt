package theme

import androidx.compose.ui.graphics.Color

/** The colours a sheet gives the system bars: the status bar's. */
open class SystemBarColors(val statusBarColor: Color)
