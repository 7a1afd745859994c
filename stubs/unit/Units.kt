package unit

/** Compose's IntSize, IntOffset and LayoutDirection under the names app/render/compose uses. */
typealias IntSize = androidx.compose.ui.unit.IntSize
typealias IntOffset = androidx.compose.ui.unit.IntOffset
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
