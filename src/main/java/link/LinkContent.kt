package link

import activity.hostActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.helpers.VerificationScreen
import app.paymentui.compose.CallbackDispatcher
import com.stripe.android.link.LinkActivity
import networking.VerificationArgs
import paymentsheet.compose.HeaderIconButton

/**
 * The Link content: back, which calls [onBack], over the account's email and log out. It gives the
 * view model its navigator and sends it back (the activity's back dispatcher's too) and log out
 * (CallbackDispatcher kind 8). When the launch asks for it, the account's verification shows
 * first: its success goes on to the content, its dismissal goes back through the view model.
 */
@Composable
fun LinkContent(viewModel: Mb.x_2, onBack: () -> Any?) {
    // Keyed on the view model, so the navigator is set and the dispatcher built once for each view
    // model, not on every recomposition.
    val handleViewAction = remember(viewModel) {
        viewModel.p = Mb.LinkNavigator("wallet")
        CallbackDispatcher(1, viewModel, Mb.x_2::class.java, "handleViewAction", "handleViewAction(LMb/f_2;)V", 0, 8)
    }
    // System back goes to the view model as Mb.d_2.a, not to onBack.
    BackHandler { handleViewAction(Mb.d_2.a) }
    val activity = hostActivity()
    // rememberSaveable keeps the flag across recreation, so verification does not show again once
    // it has succeeded.
    var verifying by rememberSaveable { mutableStateOf(activity.intent.getBooleanExtra(LinkActivity.EXTRA_START_WITH_VERIFICATION_DIALOG, false)) }
    if (verifying) {
        // Dismissing verification takes the same path as system back.
        VerificationScreen(Modifier, VerificationArgs(viewModel.c), { verifying = false }, { handleViewAction(Mb.d_2.a) })
    } else {
        Column {
            // Only this button calls onBack.
            HeaderIconButton(false, onClick = onBack)
            BasicText(viewModel.c)
            BasicText("Log out", Modifier.clickable { handleViewAction(Mb.e_2.a) })
        }
    }
}
