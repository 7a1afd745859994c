package verification

import activity.LinkComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import components.FinancialConnectionsButton
import kotlinx.coroutines.flow.MutableStateFlow
import networking.VerificationArgs

/**
 * Link's verification of the account's email, in a dialog or a pane: a code is sent to the email
 * when it starts; the code entered is confirmed by the service (refused shows it was wrong) and
 * then hands on to the success callback. Dismissing it hands on to the dismiss callback.
 */
@Suppress("UNUSED_PARAMETER")
class VerificationViewModel(
    private val linkComponent: LinkComponent,
    val args: VerificationArgs,
    isDialog: Boolean,
    private val onVerificationSucceeded: () -> Unit,
    onChangeEmailClicked: () -> Unit,
    val onDismissClicked: () -> Unit,
) : ViewModel() {
    /**
     * Set on every entry: true after a refused code, false after a confirmed one.
     */
    val refused = MutableStateFlow(false)

    /**
     * Runs once per instance, at construction, not once per composition.
     */
    init {
        linkComponent.verificationService.startVerification(args.email)
    }

    fun onCodeEntered(code: String) {
        val confirmed = linkComponent.verificationService.confirmVerification(args.email, code)
        // The flag is set before the success callback, so the error clears even if the callback
        // leaves the screen.
        refused.value = !confirmed
        if (confirmed) onVerificationSucceeded()
    }

    fun onDismissed() = onDismissClicked()
}

/** The verification's title, the email the code went to, the code's field, and verify and cancel buttons. */
@Composable
fun VerificationBody(viewModel: VerificationViewModel) {
    // The typed code lives only in composition and is lost when the body leaves it.
    var code by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Confirm it's you")
        Text("Enter the code sent to ${viewModel.args.email}")
        BasicTextField(code, { code = it }, Modifier.fillMaxWidth())
        // Shown only while the last entered code was refused.
        if (viewModel.refused.collectAsState().value) Text("That code is incorrect", color = Color.Red)
        // Always enabled: an empty code is still sent for confirmation.
        FinancialConnectionsButton({ viewModel.onCodeEntered(code) }, Modifier.fillMaxWidth(), loading = false, enabled = true) {
            Text("Verify", color = Color.White)
        }
        FinancialConnectionsButton(viewModel::onDismissed, Modifier.fillMaxWidth(), loading = false, enabled = true) {
            Text("Cancel", color = Color.White)
        }
    }
}
