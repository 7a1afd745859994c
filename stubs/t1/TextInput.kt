package t1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/** Compose's TextFieldValue and EditCommand (the real ones) under their generated names. */
typealias u_2 = androidx.compose.ui.text.input.TextFieldValue

typealias j = androidx.compose.ui.text.input.EditCommand

/** TextFieldValue made with its selection as a packed range. */
fun u_2(text: AnnotatedString, selection: Long, composition: TextRange?) = u_2(text, n1.x_2.of(selection), composition)
