package O0

/** Compose-ui's FocusRequester under its generated name. */
typealias m_2 = androidx.compose.ui.focus.FocusRequester
