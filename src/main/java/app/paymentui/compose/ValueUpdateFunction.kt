/*
 * Turns a layout callback into a write of the measured height, in Dp, to a Compose state, so
 * composables that read that state recompose with the new value.
 */
package app.paymentui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Stores a measured height, converted to Dp with the captured density, in valueState.
class ValueUpdateFunction(
    val density: Density,
    val valueState: MutableState<Dp>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> valueState.value = with(density) { (it as LayoutCoordinates).size.height.toDp() }
            // Only kind 1 expects an IntSize. Kinds 0 and 2, and any other kind, read the height
            // from LayoutCoordinates. A wrong argument type throws ClassCastException.
            1 -> valueState.value = with(density) { (it as IntSize).height.toDp() }
            2 -> valueState.value = with(density) { (it as LayoutCoordinates).size.height.toDp() }
            else -> valueState.value = with(density) { (it as LayoutCoordinates).size.height.toDp() }
        }
        return Unit
    }
}
