package T0

/** Compose's Painter under its generated name. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
