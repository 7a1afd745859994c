package scopes

/** kotlinx.coroutines' CoroutineScope under a readable name. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
