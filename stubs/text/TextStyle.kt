package text

/** Compose's TextStyle under a readable name. */
typealias TextStyle = androidx.compose.ui.text.TextStyle
