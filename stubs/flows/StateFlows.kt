package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow(value) under the name the code uses. */
object StateFlows {
    fun <T> mutable(value: T) = MutableStateFlow(value)
}
