package Kb

import android.os.Bundle

/**
 * Callback interfaces R8 merged under one generated name: b is the payment SDK's Google Pay ready
 * callback, g androidx.core's commit-content listener, h the financial-connections event listener.
 */
interface M_2 {
    fun b(ready: Boolean)

    fun g(info: S1.b_2, flags: Int, opts: Bundle?): Boolean

    fun h(event: Ta.B_2)
}
