package E1

/** Compose's DialogWindowProvider under a readable name. */
typealias DialogWindowOwner = androidx.compose.ui.window.DialogWindowProvider
