package verification

import activity.LinkComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import components.FinancialConnectionsButton
import networking.VerificationArgs

/** Link's verification of the account's email, in a dialog or a pane; dismissing it hands on to the dismiss callback. */
@Suppress("UNUSED_PARAMETER")
class VerificationViewModel(
    linkComponent: LinkComponent,
    val args: VerificationArgs,
    isDialog: Boolean,
    onVerificationSucceeded: () -> Unit,
    onChangeEmailClicked: () -> Unit,
    val onDismissClicked: () -> Unit,
) : ViewModel() {
    fun onDismissed() = onDismissClicked()
}

/** The verification's title, the email the code went to, and a cancel button. */
@Composable
fun VerificationBody(viewModel: VerificationViewModel) {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Confirm it's you")
        Text("Enter the code sent to ${viewModel.args.email}")
        FinancialConnectionsButton(viewModel::onDismissed, Modifier.fillMaxWidth(), loading = false, enabled = true) {
            Text("Cancel", color = Color.White)
        }
    }
}
