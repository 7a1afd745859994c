package cf

/** Kotlin's CoroutineContext.Element under its generated name. */
typealias f_2 = kotlin.coroutines.CoroutineContext.Element
