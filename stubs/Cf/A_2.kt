package Cf

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' SafeCollector (internal) under its generated name: b is the context it collects in. */
class A_2(@JvmField val b: CoroutineContext)
