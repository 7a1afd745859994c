package y0

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/** compose-runtime's Pending (private in the library) under its generated name: a is its key infos. */
class d0_2(@JvmField val a: List<Any?>)

/** compose-runtime's MultiValueMap under its generated name: the scatter map it groups values in. */
class T_2(@JvmField val a: androidx.collection.t_2)

/**
 * The Recomposer's frame-clock members under its generated name (the library keeps them private):
 * b its state lock, r its state, d the cause it closed with; t() hands over the continuation
 * waiting for work, once.
 */
class o0_2 {
    @JvmField val b = Any()
    @JvmField val r = MutableStateFlow<Any?>(Recomposer.State.Idle)
    @JvmField var d: Throwable? = null
    @JvmField var awaiter: CancellableContinuation<Unit>? = null

    fun t(): Any? = awaiter.also { awaiter = null }
}
