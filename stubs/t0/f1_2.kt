package t0

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// Compose material (not served): the modal bottom sheet's state, a plain stand-in.

/** ModalBottomSheetValue. */
enum class SheetValue { Hidden, Expanded }

/** ModalBottomSheetState: its swipe state's current value; show and hide move it. */
open class f1_2(initial: SheetValue = SheetValue.Hidden) {
    val swipeState = SwipeState(initial)

    suspend fun show() {
        swipeState.currentValue = SheetValue.Expanded
    }

    suspend fun hide() {
        swipeState.currentValue = SheetValue.Hidden
    }

    class SwipeState(initial: SheetValue) {
        var currentValue by mutableStateOf(initial)
    }
}
