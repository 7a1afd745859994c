package jd

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A payment-sheet option selector under its generated name: a takes the chosen option; b is the
 * sheet state whose c shows b (its default sheet state) while no option is chosen.
 */
class a_2(@JvmField val a: (Wc.t_2?) -> Unit, @JvmField val b: OptionState)

class OptionState(@JvmField val b: Wc.e_2?) {
    @JvmField
    val c = MutableStateFlow<Wc.e_2?>(null)
}
