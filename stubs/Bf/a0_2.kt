package Bf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** kotlinx.coroutines' flow functions under their generated name: b(v) is MutableStateFlow(v), g distinctUntilChanged. */
object a0_2 {
    @JvmStatic fun b(value: Any?): n0_2 = n0_2(value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(flow: Flow<*>): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()
}
