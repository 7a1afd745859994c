package app.styles

import androidx.compose.ui.text.TextStyle

/** The text style of a themed screen. */
class Styles(@JvmField val textStyle: TextStyle)
