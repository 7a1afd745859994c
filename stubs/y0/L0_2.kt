package y0

/** Compose's State under its generated name. */
typealias L0_2<T> = androidx.compose.runtime.State<T>

/** Compose's State of any value: L0_2 as the files that name it without a type argument import it. */
typealias AnyState = androidx.compose.runtime.State<*>
