package y1

/** Compose's ResolvedTextDirection under the name the code uses. */
typealias TextDirection = androidx.compose.ui.text.style.ResolvedTextDirection
