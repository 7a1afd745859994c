package accounts

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import async.Async
import async.Fail
import async.Loading
import sections.ActionRow
import y0.compose

/** An account's screen under the name the glue calls. */
object AccountMapper {
    /** The account (a tap hands it to onClick); busy while the request loads; a failure's message, whose tap retries. */
    @JvmStatic
    fun render(request: Async, account: String, onClick: (Any?) -> Any?, onRetry: () -> Any?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) {
            // While the request loads, the column is marked as indeterminate progress for
            // accessibility services.
            Column(if (request is Loading) Modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate } else Modifier) {
                // Hands onClick the account string, not the request.
                ActionRow(Modifier, true, account) { onClick.invoke(account) }
                // A failure with no message shows an empty row, which still retries when tapped.
                if (request is Fail) ActionRow(Modifier, true, request.error.message.orEmpty()) { onRetry.invoke() }
            }
        }
}
