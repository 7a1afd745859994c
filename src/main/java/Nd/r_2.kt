package Nd

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A bottom sheet's state: whether it is shown. */
class r_2 {
    /**
     * Starts shown; BottomSheet hides it on back, and nothing here shows it again.
     */
    var visible by mutableStateOf(true)
}
