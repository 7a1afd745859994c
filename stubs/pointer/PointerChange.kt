package pointer

/** Compose's PointerInputChange under the name the drag handler uses. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
