package Md

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A text field's controller: its label (a string id), whether it is optional (b), whether a text
 * shorter than asked for counts as complete (c), and its text, which w sets.
 */
class r0_2(@JvmField val label: Int, @JvmField val b: Boolean, @JvmField val c: Boolean = false) {
    /**
     * Compose state, so composables reading the text recompose when it changes; starts empty.
     */
    var value by mutableStateOf("")

    fun w(text: String) {
        // Replaces the text as given, without trimming or checks.
        value = text
    }
}
