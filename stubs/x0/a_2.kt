package x0

import androidx.compose.runtime.MutableState

/** A library's holder of a boolean Compose state under its generated name (the tree names it no further): j is the state. */
class a_2(@JvmField val j: MutableState<Any?>)
