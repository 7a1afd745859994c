package layout

/** Compose's LayoutCoordinates under a readable name. */
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
