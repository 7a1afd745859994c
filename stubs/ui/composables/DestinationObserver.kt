package ui.composables

import androidx.compose.runtime.MutableState

/** navigation-compose's destination listener: keeps the current destination in a state. */
class DestinationObserver(private val state: MutableState<Any?>) : Gb.y_2 {
    override fun onDestinationChanged(controller: i4.A_2, destination: Any?) {
        state.value = destination
    }
}
