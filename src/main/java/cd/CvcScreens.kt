package cd

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewAction
import paymentsheet.compose.HeaderIconButton
import resources.R
import sections.ActionRow

/** The CVC recollection screen: close, the title, the card's CVC field, and confirm; each sends its action. */
@Composable
fun CvcRecollectionScreen(lastFour: String, isTestMode: Boolean, field: D_2, onAction: (Any?) -> Unit) {
    Column {
        Row {
            // Close sends OnBackPressed, which ends the screen with no CVC. The test-mode label
            // shows only when isTestMode is true.
            HeaderIconButton(true) { onAction(CvcRecollectionViewAction.OnBackPressed) }
            if (isTestMode) BasicText(stringResource(R.string.stripe_test_mode))
        }
        CvcTitle()
        // The field is always enabled here; the typed text is cast back to String.
        CvcField(lastFour, true, field) { onAction(CvcRecollectionViewAction.OnCvcChanged(it as String)) }
        // Confirm is always enabled, even while the CVC is empty.
        ActionRow(Modifier, true, stringResource(R.string.stripe_confirm)) { onAction(CvcRecollectionViewAction.OnConfirmPressed) }
    }
}

/** The screen's title. */
@Composable
fun CvcTitle() = BasicText(stringResource(R.string.stripe_confirm_your_cvc), Modifier.semantics { heading() })

/** The card (its brand and last four) and its CVC field; typing hands the text to [onCvcChanged]. */
@Composable
fun CvcField(lastFour: String, enabled: Boolean, field: D_2, onCvcChanged: (Any?) -> Unit) {
    // Read here because stringResource is composable and the semantics block below is not.
    val cvcLabel = stringResource(R.string.stripe_cvc)
    Row {
        // The brand's display name and the last four, behind masking dots.
        BasicText("${field.brand.displayName} •••• $lastFour")
        BasicTextField(field.cvc, { onCvcChanged(it) }, Modifier.semantics { contentDescription = cvcLabel }, enabled)
    }
}
