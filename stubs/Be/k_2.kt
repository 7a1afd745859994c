package Be

import androidx.compose.ui.text.input.EditingBuffer

/** Compose's PartialGapBuffer as the code reads it, over an editing buffer's text: e() is its length. */
class k_2(private val buffer: EditingBuffer) {
    fun e() = buffer.length

    override fun toString() = buffer.toString()
}
