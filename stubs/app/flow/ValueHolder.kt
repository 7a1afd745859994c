package app.flow

import androidx.compose.runtime.MutableState

/** Compose's MutableState under the name app/flow's StateSetter uses (a class that hands on to a real one). */
class ValueHolder(state: MutableState<Any?>) : MutableState<Any?> by state
