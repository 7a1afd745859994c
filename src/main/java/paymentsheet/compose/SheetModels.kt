package paymentsheet.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.FormConfig
import details.FormDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import states.SheetState

/** A payment option the sheet offers, by its label. */
class PaymentOption(@JvmField val label: String)

/** The primary button's UI: its label, its click and whether it is enabled. */
class ButtonUiState(@JvmField val label: String, @JvmField val onClick: () -> Unit, @JvmField val enabled: Boolean)

/** The primary button's processing states (ErrorResult): start, reset, complete. */
object StartResult : ErrorResult

/**
 * The reset state carries no data, so one instance serves every use.
 */
object ResetResult : ErrorResult

/** Completed: the button shows it completed, then runs payload. */
class CompleteResult(@JvmField val payload: () -> Unit) : ErrorResult

/**
 * The form's state: the payment method key, its form configuration, items and details, the
 * selection and a flag. As compiled, copy's mask has eight bits, of which these fields take
 * 0 (key), 2 (config), 3 (items), 4 (sheetState), 5 (flag) and 7 (details): a set bit keeps the
 * state's value.
 */
class FormState(
    @JvmField val key: String?,
    @JvmField val config: FormConfig?,
    @JvmField val items: List<*>,
    @JvmField val sheetState: SheetState?,
    @JvmField val flag: Boolean,
    @JvmField val details: FormDetails?,
) {
    /**
     * A set mask bit keeps the state's field and a clear bit takes the argument. The values 2 and
     * 64 are read by no field. If the 8 bit is clear and items is null, copy throws.
     */
    companion object {
        @JvmStatic
        fun copy(state: FormState, key: String?, config: FormConfig?, items: List<*>?, sheetState: SheetState?, flag: Boolean, details: FormDetails?, mask: Int) =
            FormState(
                if (mask and 1 != 0) state.key else key,
                if (mask and 4 != 0) state.config else config,
                if (mask and 8 != 0) state.items else items!!,
                if (mask and 16 != 0) state.sheetState else sheetState,
                if (mask and 32 != 0) state.flag else flag,
                if (mask and 128 != 0) state.details else details,
            )
    }
}

/**
 * The form's view model: it folds the payment method keys, the selections and the flags it is
 * given into its state (SheetStateCollector), looking up each key's configuration, items and
 * details, and calls onChange on each selection.
 */
class FormViewModel(
    keys: Flow<String>,
    selections: Flow<SheetState>,
    flags: Flow<Boolean>,
    @JvmField val configFor: (String) -> FormConfig,
    @JvmField val itemsFor: (String) -> List<*>,
    @JvmField val detailsFor: (String) -> FormDetails,
    @JvmField val onChange: () -> Unit,
) : ViewModel() {
    /**
     * Starts with no key, config or selection, an empty item list and the flag false.
     */
    @JvmField
    val state = flows.MutableStateFlow(FormState(null, null, emptyList<Any>(), null, false, null))

    init {
        // selections is collected twice, by collectors 0 and 2, so both see every selection. Each
        // job runs in viewModelScope and ends when the model is cleared.
        viewModelScope.launch { selections.collect(SheetStateCollector(this@FormViewModel, 0)) }
        viewModelScope.launch { keys.collect(SheetStateCollector(this@FormViewModel, 1)) }
        viewModelScope.launch { selections.collect(SheetStateCollector(this@FormViewModel, 2)) }
        viewModelScope.launch { flags.collect(SheetStateCollector(this@FormViewModel, 3)) }
    }
}
