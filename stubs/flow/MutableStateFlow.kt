package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/** kotlinx.coroutines' MutableStateFlow under a readable name; updateState(expected, value) is its internal compare-and-set (a null expected sets). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableStateFlow<T>(private val real: kotlinx.coroutines.flow.MutableStateFlow<T>) : kotlinx.coroutines.flow.MutableStateFlow<T> by real {
    constructor(value: T) : this(kotlinx.coroutines.flow.MutableStateFlow(value))

    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: T): Boolean = if (expected == null) {
        real.value = value
        true
    } else real.compareAndSet(expected as T, value)
}
