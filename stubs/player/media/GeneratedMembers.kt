package player.media

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue

// Real Compose text-input members that MediaHolder reads by generated names.

/** A text field value's selection, packed. */
val TextFieldValue.b get() = k0.e0_2.c(selection.start, selection.end)

/** EditCommand.applyTo. */
fun EditCommand.a(buffer: EditingBuffer) = applyTo(buffer)

/** The editing buffer's text (its gap buffer), selection start and end, and composition. */
val EditingBuffer.f get() = Be.k_2(this)
val EditingBuffer.b get() = selectionStart
val EditingBuffer.c get() = selectionEnd
fun EditingBuffer.f() = composition
