package Df

/** kotlinx.coroutines' CoroutineScope under a second generated name. */
typealias c_2 = kotlinx.coroutines.CoroutineScope
