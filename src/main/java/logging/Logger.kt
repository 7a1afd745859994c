/*
 * Logs to Android's Log and shows a logged entry as text in Compose. Logger is a single
 * ErrorReporter object.
 */
package logging

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import y0.compose
import y0.o_2

object Logger : reporting.ErrorReporter() {
    @JvmStatic
    fun log(throwable: Throwable? = null, tag: String, message: String) {
        // Without a throwable the message goes out at debug level. With one, it goes out at error
        // level with its stack trace.
        if (throwable == null) Log.d(tag, message) else Log.e(tag, message, throwable)
    }

    /** A logged entry shown: its title and text, and its detail when [showDetail]. */
    @JvmStatic
    fun show(title: String, text: String, showDetail: Boolean, detail: String, composer: o_2, changed: Int) =
        composer.compose(changed) {
            // The detail line is added only when showDetail is true.
            Column {
                BasicText(title)
                BasicText(text)
                if (showDetail) BasicText(detail)
            }
        }
}
