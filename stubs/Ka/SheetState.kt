package Ka

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sheet's payment-method state under generated names: S holds the state (j0_2) whose labels
 * (c) give each payment method's display name (K(code).b); q takes the Z_2 events its bound
 * callback hands it.
 */
class E0_2(state: j0_2) {
    @JvmField
    val S = MutableStateFlow(state)
    val events = mutableListOf<Z_2>()

    fun q(event: Z_2) {
        events += event
    }
}

class Z_2

class j0_2(@JvmField val c: Labels?)

class Labels(private val byCode: Map<String, Label>) {
    fun K(code: String) = byCode[code]
}

class Label(@JvmField val b: Ha.c_2)
