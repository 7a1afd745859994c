package y0

import androidx.compose.runtime.MutableState

/** Compose's MutableState under its generated name: the readable runtime.MutableState under another name. */
class U_2(state: MutableState<Any?>) : runtime.MutableState<Any?>(state)
