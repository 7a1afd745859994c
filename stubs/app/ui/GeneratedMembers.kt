package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

// Generated member names on real Compose companions, as app.ui's files call them.

/** Color.Transparent. */
val Color.Companion.j: Color get() = Color.Transparent

/** Alignment.Center. */
val Alignment.Companion.d: Alignment get() = Alignment.Center
