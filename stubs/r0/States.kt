package r0

import androidx.compose.runtime.MutableState

/** Two library states under their generated names, each with a Compose state that a dismissal clears (X, U). */
class h(@JvmField val X: MutableState<Any?>)

class k_2(@JvmField val U: MutableState<Any?>)
