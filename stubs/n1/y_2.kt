package n1

import androidx.compose.ui.text.TextStyle

/** Compose's TextStyle under its generated name (Java declares it; TextStyle is final, so a holder of one). */
class y_2(@JvmField val style: TextStyle)
