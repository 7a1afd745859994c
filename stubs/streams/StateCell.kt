package streams

import kotlinx.coroutines.flow.MutableStateFlow

/** A state the code sets by setValue: kotlinx.coroutines' MutableStateFlow, its value set under that name. */
class StateCell(initial: Any?) {
    val flow = MutableStateFlow(initial)

    fun setValue(value: Any?) {
        flow.value = value
    }
}
