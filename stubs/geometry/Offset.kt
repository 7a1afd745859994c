package geometry

/** Compose's Offset (a drag amount; its packed value is app.render.compose's packedValue). */
typealias Offset = androidx.compose.ui.geometry.Offset
