package yf

/** kotlinx.coroutines.CoroutineScope under its generated name. */
typealias B_2 = kotlinx.coroutines.CoroutineScope
