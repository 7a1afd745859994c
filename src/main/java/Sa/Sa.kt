package Sa

import androidx.lifecycle.ViewModel
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import kotlinx.coroutines.flow.MutableStateFlow

/** The financial-connections sheet's view model: whether its sheet was dismissed. */
class N_2 : ViewModel() {
    /**
     * Only onDismissed sets this, and nothing here sets it back to false.
     */
    @JvmField val dismissed = MutableStateFlow(false)

    fun onDismissed() {
        // Reached through c_2 kind 21, the sheet's dismiss callback.
        dismissed.value = true
    }
}

/** Content lambdas: 0 is the financial-connections sheet's content (the activity's E). */
class k_2(private val activity: FinancialConnectionsSheetActivity, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composer must be a y0.o_2, or the cast throws.
        activity.E(0, composer as y0.o_2)
        return Unit
    }
}
