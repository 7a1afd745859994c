package input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import form.FormState
import y0.compose
import y0.o_2

/** A form's entered values, one line each ("field: value"). */
object InputContent {
    @JvmStatic
    fun render(state: FormState, composer: o_2, changed: Int) = composer.compose(changed) {
        // One line per entry, in the map's iteration order.
        Column { state.values.forEach { (field, value) -> BasicText("$field: $value") } }
    }
}

/** The card field's drag state: each drag moves it by the (packed) amount dragged. */
class CardFieldFocusState {
    var offset by mutableStateOf(Offset.Zero)

    fun onDrag(dragAmount: Long) {
        // dragAmount packs two floats as raw bits: x in the high 32 bits and y in the low 32. Each
        // drag adds to the offset rather than replacing it.
        offset += Offset(Float.fromBits((dragAmount shr 32).toInt()), Float.fromBits(dragAmount.toInt()))
    }
}
