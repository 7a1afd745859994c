package yf

/** kotlinx.coroutines.ThreadContextElement under its generated name. */
typealias B0_2 = kotlinx.coroutines.ThreadContextElement<*>
