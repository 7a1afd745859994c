package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import form.FormState
import logging.Logger
import y0.compose
import y0.o_2

/** Logs the outcome of a bridge call to the web page. */
object BridgeResultLogger {
    @JvmStatic
    fun logStatus(status: String, detail: String?) {
        Logger.log(null, "BridgeResult", "$status: $detail")
    }

    /** The form's submit element: the values entered, then its label, disabled unless [enabled]. */
    @JvmStatic
    fun show(enabled: Boolean, submit: SubmitElement, state: FormState, modifier: Modifier, composer: o_2, changed: Int) =
        composer.compose(changed) {
            Column(modifier) {
                state.values.values.forEach { BasicText(it) }
                BasicText(submit.label, Modifier.semantics { if (!enabled) disabled() })
            }
        }
}
