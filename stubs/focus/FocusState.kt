package focus

/** Compose's FocusState under a readable name. */
typealias FocusState = androidx.compose.ui.focus.FocusState
