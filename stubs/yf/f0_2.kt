package yf

/** kotlinx.coroutines.Job under its generated name. */
@OptIn(kotlinx.coroutines.InternalForInheritanceCoroutinesApi::class)
interface f0_2 : kotlinx.coroutines.Job
