package Xc

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import paymentsheet.compose.TopBarState

/** A payment sheet screen: its title, and its top bar's state as a flow (L). */
class s_2(@JvmField val title: String, topBar: TopBarState) {
    /**
     * Holds the top bar state given at construction; nothing in this class replaces it.
     */
    private val topBarState = MutableStateFlow<Any?>(topBar)

    /**
     * Exposed read-only, so callers cannot replace the top bar state through it.
     */
    fun L(): StateFlow<*> = topBarState
}
