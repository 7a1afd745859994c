/*
 * Backs the institution error pane. Its state is built once, from the component's last error, and
 * its two actions send the session to another pane.
 */
package institutionerror

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sheet.Async
import sheet.Fail
import sheet.NativeComponent
import sheet.Uninitialized

/** The institution error pane: the error a pane of the session last failed with, none yet. */
class InstitutionErrorState(val payload: Async<Unit>)

class InstitutionErrorViewModel(private val component: NativeComponent) : ViewModel() {
    val stateFlow: StateFlow<InstitutionErrorState> =
        MutableStateFlow(InstitutionErrorState(component.lastError?.let { Fail(it) } ?: Uninitialized))

    fun onSelectAnotherBank() = component.navigateTo("institution-picker")

    fun onEnterDetailsManually() = component.navigateTo("manual-entry")

    companion object {
        fun create(parentComponent: NativeComponent) = InstitutionErrorViewModel(parentComponent)
    }
}
