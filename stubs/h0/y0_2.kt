package h0

import androidx.compose.foundation.ScrollState

/** Compose's ScrollState under its generated name (Java declares it, so a class that holds the real one). */
class y0_2(@JvmField val state: ScrollState)
