package Nc

import Yb.n_2

/*
 * Payment-sheet form pieces under their generated names (the SDK's sheet module can't be had):
 * each keeps what it is handed.
 */

/** An element taking the p_2 values its bound callback hands it (f). */
class T1_2 {
    val received = mutableListOf<p_2>()

    fun f(value: p_2) {
        received += value
    }
}

class p_2

/** A holder whose a takes the n_2 value (j) its bound callback hands it. */
class C_2(@JvmField val a: Slot)

class Slot {
    var value: n_2? = null

    fun j(value: n_2?) {
        this.value = value
    }
}
