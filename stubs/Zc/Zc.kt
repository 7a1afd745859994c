package Zc

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Job

// The payment sheet's US bank account form (its module can't be had) under generated names, with
// the members the code calls.

/** The form's events: a is the one sent when it leaves the screen. */
object o_2 {
    @JvmField
    val a: Any = "FormDisposed"
}

/** The form's view model: e its saved state (b reads a key), m(x) resets the collected result, Z the job in flight. */
class z_2(@JvmField val e: SavedState, private val select: (Any?, Boolean) -> Ha.c_2? = { _, _ -> null }) {
    @JvmField
    var Z: Collecting? = null

    var result: Any? = "collected"

    fun m(value: Any?) {
        result = value
    }

    /** The selection the form gives for an account and whether it is saved for later. */
    fun h(account: Any?, saveForFutureUse: Boolean): Ha.c_2? = select(account, saveForFutureUse)

    /** The bank-account collection in flight: m cancels it. */
    class Collecting(private val job: Job) {
        fun m() = job.cancel()
    }

    class SavedState(@JvmField val handle: SavedStateHandle = SavedStateHandle()) {
        fun b(key: String): Any? = handle.get<Any?>(key)
    }
}

/** The form's screen state: d its bank-account config (null before one is collected). */
class g(@JvmField val loading: Boolean, @JvmField val d: b_2?) {
    companion object {
        /** copy's default-argument form (the values it keeps are dropped): bit 2 keeps loading, bit 3 keeps d. */
        @JvmStatic
        fun a(state: g, loading: Boolean, d: b_2?, mask: Int) =
            g(if (mask and 4 != 0) state.loading else loading, if (mask and 8 != 0) state.d else d)
    }
}

/** The collected bank account: a to h, f the selection made for it. */
data class b_2(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val f: Ha.c_2?, @JvmField val g: Any?, @JvmField val h: Any?,
)
