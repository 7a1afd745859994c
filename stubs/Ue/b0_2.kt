package Ue

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** A merged semantics block of the SDK under its generated name: each kind tags its node (5 the progress indicator, 6 the completed icon). */
class b0_2(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).testTag = if (kind == 5) "progress" else "completed"
    }
}
