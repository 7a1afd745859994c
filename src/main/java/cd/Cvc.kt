package cd

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewAction
import kotlinx.coroutines.flow.MutableStateFlow

/** The CVC field's state: the CVC typed and the card's brand. */
class D_2(@JvmField val cvc: String, @JvmField val brand: CardBrand)

/** The CVC recollection screen's state: the card's last four (a), test mode (b), the field (c), enabled (d). */
class C_2(@JvmField val a: String, @JvmField val b: Boolean, @JvmField val c: D_2, @JvmField val d: Boolean)

/** What takes the CVC as it is typed. */
interface G_2 {
    fun onCvcChanged(cvc: String)
}

/** The CVC recollection screen's result: the CVC confirmed, or none when cancelled. */
class Result(@JvmField val cvc: String?)

/**
 * The CVC recollection screen's view model, for the card's last four and brand: its state as
 * Compose state, and its result once confirmed (with the CVC typed) or cancelled.
 */
class B_2(lastFour: String, brand: CardBrand) : ViewModel(), G_2 {
    /**
     * Starts with an empty CVC, not in test mode, and enabled. The state is typed Any?, so current
     * casts it back to C_2.
     */
    @JvmField val state = mutableStateOf<Any?>(C_2(lastFour, false, D_2("", brand), true))
    /**
     * Stays null while the screen is open; back sets a Result whose cvc is null, so a null result
     * and a cancelled one differ.
     */
    @JvmField val result = MutableStateFlow<Result?>(null)

    private val current get() = state.value as C_2

    fun handleViewAction(action: CvcRecollectionViewAction) {
        when (action) {
            is CvcRecollectionViewAction.OnCvcChanged -> onCvcChanged(action.cvc)
            // Confirm hands on the CVC held right now, an empty one included.
            CvcRecollectionViewAction.OnConfirmPressed -> result.value = Result(current.c.cvc)
            CvcRecollectionViewAction.OnBackPressed -> result.value = Result(null)
        }
    }

    override fun onCvcChanged(cvc: String) {
        // A new C_2 replaces the old so Compose sees the change; last four, test mode, brand and
        // enabled carry over.
        state.value = C_2(current.a, current.b, D_2(cvc, current.c.brand), current.d)
    }
}
