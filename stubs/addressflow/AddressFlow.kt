package addressflow

import androidx.lifecycle.ViewModel
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import kotlinx.coroutines.CoroutineScope

/** The address element's screens as its navigation graph holds them (0 the address input, 1 the autocomplete). */
class ScreenContent internal constructor(internal val activity: AddressElementActivity, val kind: Int)

/** The address autocomplete's view model (the places lookup can't be had): the queries it was asked. */
class AutocompleteModel : ViewModel() {
    val queries = mutableListOf<String>()
}

/** The autocomplete's query, run in the model's scope. */
class QueryTask(private val model: AutocompleteModel, private val query: String, @Suppress("unused") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.queries += query
    }
}
