package scroll

/** Foundation's ScrollState under a readable name. */
typealias ScrollState = androidx.compose.foundation.ScrollState
