package d1

/** Compose's SubcomposeLayoutState under the name the code uses. */
typealias CardFieldModel = androidx.compose.ui.layout.SubcomposeLayoutState
