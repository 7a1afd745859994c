package coroutines

/** Kotlin's `CoroutineContext` under the name the code uses. */
typealias WorkContext = kotlin.coroutines.CoroutineContext
