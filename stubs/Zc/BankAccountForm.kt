package Zc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import kotlinx.coroutines.flow.MutableStateFlow
import resources.R
import text.FormattedText

/**
 * The payment SDK's US bank-account form under generated names: z_2 is its view model (e its
 * saved state, V its state, m resets it with an error, j its mandate text), b_2 the screen once an
 * account is collected, d_2 the account's result id.
 */
class z_2(handle: SavedStateHandle, private val merchantName: String) : ViewModel() {
    @JvmField
    val e = d0_2(handle)

    @JvmField
    val V = MutableStateFlow(FormScreenState(null, null))

    fun m(error: FormattedText?) {
        V.value = FormScreenState(null, error)
    }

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

data class b_2(
    val account: d_2,
    val bankName: String?,
    val last4: String?,
    val intentId: String?,
    val primaryButtonText: Any?,
    val mandateText: FormattedText,
    val isProcessing: Boolean,
    val isVerified: Boolean,
)

data class d_2(val id: Any?)
