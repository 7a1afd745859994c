package s0

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Foundation's text-field selection (internal there) under the names the code uses.

/** The field's layout: its coordinates and its text's layout. */
class FieldState(private val coordinates: LayoutCoordinates?, val textLayout: TextLayoutResult?) {
    fun layoutCoordinates() = coordinates
}

/** The TextFieldSelectionManager: the field's value and layout; the handles sit at the selection's ends. */
class TextFieldSelectionManager(initial: TextFieldValue) {
    var value by mutableStateOf(initial)
    var fieldState: FieldState? by mutableStateOf(null)

    fun currentValue() = value

    /** The bottom of the cursor at the selection's start or end, in the field. */
    fun handlePosition(isStartHandle: Boolean): Offset {
        val layout = fieldState?.textLayout ?: return Offset.Unspecified
        // Offsets are used untransformed here, though the real manager maps them through
        // offsetMapping.
        return layout.getCursorRect(if (isStartHandle) value.selection.start else value.selection.end).bottomLeft
    }

    /** Moves the selection's start or end to the character at a position in the field. */
    fun moveHandle(isStartHandle: Boolean, position: Offset) {
        val offset = fieldState?.textLayout?.getOffsetForPosition(position) ?: return
        val selection = value.selection
        // Sets value directly, though the real manager hands the new value to onValueChange
        // instead.
        value = value.copy(selection = if (isStartHandle) TextRange(offset, selection.end) else TextRange(selection.start, offset))
    }
}

/** The handle's drag observer: a drag moves its end of the selection. */
class HandleDragObserver(private val controller: TextFieldSelectionManager, private val isStartHandle: Boolean) {
    private var position = Offset.Zero

    fun onStart() {
        position = controller.handlePosition(isStartHandle)
    }

    fun onDrag(delta: Offset) {
        position += delta
        controller.moveHandle(isStartHandle, position)
    }
}

/** The handle's pointer input: drags go to the observer. */
class HandleDragInput(private val observer: HandleDragObserver) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) =
        scope.detectDragGestures(onDragStart = { observer.onStart() }) { change, delta ->
            change.consume()
            observer.onDrag(delta)
        }
}

/** The handle's position provider. */
class HandlePositionProvider(private val controller: TextFieldSelectionManager, private val isStartHandle: Boolean) {
    fun provide(): Offset = controller.handlePosition(isStartHandle)
}
