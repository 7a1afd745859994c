/*
 * Runs the exit modal: ExitViewModel keeps its state in a flow that starts with a ready payload
 * holding the exit description, and ExitModalBody draws that text and two buttons. Confirming
 * marks the state closing and asks the component to close; dismissing navigates back to the pane
 * named by the from argument. ExitModalBody takes a loading flag that busies the leave button and
 * disables the stay button.
 */
package exit

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import components.FinancialConnectionsButton
import components.TextResource
import components.toText
import financialconnections.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import sheet.Async
import sheet.NativeComponent
import sheet.Success
import ui.FinancialConnectionsTheme

class ExitState(val payload: Async<ExitViewModel.Payload>, val closing: Boolean)

/** The exit modal: confirming ends the session, dismissing goes back to the pane that opened it (in the arguments). */
class ExitViewModel(private val component: NativeComponent, arguments: Bundle?) : ViewModel() {
    /**
     * Null when there are no arguments or no from entry; dismissing then does nothing.
     */
    private val from = arguments?.getString(ARG_FROM)
    /**
     * Starts already successful, so no loading state comes before the text.
     */
    private val state = MutableStateFlow(ExitState(Success(Payload(TextResource.StringId(R.string.stripe_exit_modal_desc))), closing = false))
    val stateFlow: StateFlow<ExitState> = state

    fun onCloseConfirm() {
        // Keeps the payload and only sets closing, before the close call.
        state.update { ExitState(it.payload, closing = true) }
        component.close(null)
    }

    fun onCloseDismiss() {
        if (from != null) component.navigateTo(from)
    }

    class Payload(val description: TextResource)

    companion object {
        const val ARG_FROM = "from"

        fun create(parentComponent: NativeComponent, arguments: Bundle?) = ExitViewModel(parentComponent, arguments)
    }
}

/** The modal's text and its two buttons: leave (loading while closing) and stay. */
@Composable
fun ExitModalBody(description: TextResource, loading: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Are you sure you want to leave?", style = FinancialConnectionsTheme.typography.heading)
        Text(description.toText().toString(), color = FinancialConnectionsTheme.colors.textSecondary)
        FinancialConnectionsButton(onConfirm, Modifier.fillMaxWidth(), loading = loading, enabled = true) {
            Text("Yes, leave", color = Color.White)
        }
        // Stay is disabled while leave is loading, so the user cannot back out in the middle of
        // closing.
        FinancialConnectionsButton(onDismiss, Modifier.fillMaxWidth(), loading = false, enabled = !loading) {
            Text("Stay", color = Color.White)
        }
    }
}
