package y0

/** Compose's State under its generated name. */
typealias L0_2<T> = androidx.compose.runtime.State<T>
