package Xc

import paymentsheet.compose.TopBarState

/** A payment sheet screen: its title, and its top bar's state as a flow (L). */
class s_2(@JvmField val title: String, topBar: TopBarState) {
    private val topBarState = Bf.n0_2(topBar)

    fun L(): Bf.l0_2<*> = topBarState
}
