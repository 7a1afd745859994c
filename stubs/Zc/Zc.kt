package Zc

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import resources.R
import text.FormattedText

// The payment sheet's US bank account form (its module can't be had) under generated names, with
// the members the code calls.

/** The form's events: a is the one sent when it leaves the screen. */
object o_2 {
    @JvmField
    val a: Any = "FormDisposed"
}

/**
 * The form's view model: e its saved state (b reads a key, e sets one), m(x) resets the collected
 * result, with x the error it shows, Z the job in flight, V its state (the collected account's screen
 * or that error), j its mandate text for the merchant.
 */
class z_2(@JvmField val e: SavedState, private val merchantName: String = "", private val select: (Any?, Boolean) -> Ha.c_2? = { _, _ -> null }) {
    @JvmField
    var Z: Collecting? = null

    var result: Any? = "collected"

    @JvmField
    val V = MutableStateFlow(FormScreenState(null, null))

    fun m(value: Any?) {
        result = value
        V.value = FormScreenState(null, value as FormattedText?)
    }

    /** The selection the form gives for an account and whether it is saved for later. */
    fun h(account: Any?, saveForFutureUse: Boolean): Ha.c_2? = select(account, saveForFutureUse)

    /** The bank-account collection in flight: m cancels it. */
    class Collecting(private val job: Job) {
        fun m() = job.cancel()
    }

    /** The form's SavedStateHandle (androidx.lifecycle.d0_2), empty unless one is given. */
    class SavedState(handle: SavedStateHandle = SavedStateHandle()) : androidx.lifecycle.d0_2(handle)

    companion object {
        /** The mandate text: for saving the account, or for this payment only. */
        @JvmStatic
        fun j(form: z_2, saveForFutureUse: Boolean) =
            FormattedText(if (saveForFutureUse) R.string.mandate_save_account else R.string.mandate_pay_once, arrayOf(form.merchantName))
    }
}

/** The form's state: the collected account's screen, or the error it was reset with. */
data class FormScreenState(val screen: b_2?, val error: FormattedText?) {
    fun withScreen(screen: b_2) = copy(screen = screen)
}

/** A collected account's result id. */
data class d_2(val id: Any?)

/** The form's screen state: d its bank-account config (null before one is collected). */
class g(@JvmField val loading: Boolean, @JvmField val d: b_2?) {
    companion object {
        /** copy's default-argument form (the values it keeps are dropped): bit 2 keeps loading, bit 3 keeps d. */
        @JvmStatic
        fun a(state: g, loading: Boolean, d: b_2?, mask: Int) =
            g(if (mask and 4 != 0) state.loading else loading, if (mask and 8 != 0) state.d else d)
    }
}

/**
 * The collected bank account: a to h (as the bank-account result fills them: a its id, b the bank's
 * name, c the last four digits, d the intent's id, f the mandate text, h whether it is verified), f
 * the selection made for it.
 */
data class b_2(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val f: Ha.c_2?, @JvmField val g: Any?, @JvmField val h: Any?,
)
