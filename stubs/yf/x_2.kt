package yf

/** kotlinx.coroutines' CoroutineDispatcher under its generated name. */
typealias x_2 = kotlinx.coroutines.CoroutineDispatcher
