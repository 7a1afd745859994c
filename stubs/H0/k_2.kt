package H0

/** Compose's SaveableStateRegistry under its generated name. */
typealias k_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
