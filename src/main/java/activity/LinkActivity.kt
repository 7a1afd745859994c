package activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import com.stripe.android.link.LinkActivity

/** What Link's panes share: the account's email and the service that verifies it. */
class LinkComponent(val email: String, val verificationService: link.VerificationService = link.VerificationService())

/**
 * Holds the component the panes share; as a ViewModel it survives configuration changes along with
 * its email and service.
 */
class LinkActivityViewModel(val component: LinkComponent) : ViewModel()

/** Link's activity that hosts the pane being composed. */
@Composable
fun hostActivity(): LinkActivity = LocalContext.current as LinkActivity
