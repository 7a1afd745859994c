package account

import androidx.lifecycle.ViewModel
import com.stripe.android.core.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// The financial-connections account picker (the SDK's, not served) under the readable names the code uses.

/** Whether one account or several can be picked. */
enum class SelectionMode { Single, Multiple }

/** The picker's loaded data: its selection mode and whether picking skips the confirmation. */
class AccountPickerPayload(val selectionMode: SelectionMode, val skipConfirmation: Boolean)

/** The picker's state: the payload as it loads and the picked account ids. */
data class AccountPickerState(val payload: async.Async, val selectedAccountIds: Set<String> = emptySet())

/** The picker's view model: its state flow and logger. */
class AccountViewModel(initial: AccountPickerState, val logger: Logger) : ViewModel() {
    val stateFlow = MutableStateFlow(initial)
}

/** The account list's content type for each row: the row's class. */
class ContentTypeProvider(private val kind: Int, private val rows: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = rows[index]?.javaClass
}

/** The suspend block the SDK runs after a pick (its analytics of the change); nothing here records it. */
class SelectionUpdateTask(
    val selection: Set<String>, val previous: Set<String>, val viewModel: AccountViewModel, val skipConfirmation: Boolean, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
