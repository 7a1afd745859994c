package font

// Compose's font classes under the readable names the code uses.

typealias FontFamily = androidx.compose.ui.text.font.FontFamily

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

typealias FontListFamily = androidx.compose.ui.text.font.FontListFontFamily
