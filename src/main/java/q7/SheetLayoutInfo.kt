package q7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import theme.SystemBarColors

/** The bottom sheet's layout: its scrim colour, which is also the status bar's colour while the sheet is open. */
class SheetLayoutInfo(val scrimColor: Color) : SystemBarColors(scrimColor)

/**
 * Keyed on scrimColor, so the same colour keeps one instance across recompositions.
 */
@Composable
fun rememberSheetLayoutInfo(scrimColor: Color): SheetLayoutInfo = remember(scrimColor) { SheetLayoutInfo(scrimColor) }
