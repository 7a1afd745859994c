package y0

/** Compose's MutableState, as a Kotlin field's type under its generated name. */
typealias b0_2 = androidx.compose.runtime.MutableState<Any?>
