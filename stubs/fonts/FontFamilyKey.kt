package fonts

/** Compose's FontWeight under the name the code uses. */
typealias FontFamilyKey = androidx.compose.ui.text.font.FontWeight
