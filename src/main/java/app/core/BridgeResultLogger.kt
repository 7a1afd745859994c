package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import app.compose.lambdas.InputFieldState
import form.FormState
import logging.Logger
import sections.ActionRow
import y0.compose
import y0.o_2

/**
 * Logs the outcome of a bridge call to the web page; render is the input screen the compiled
 * glue calls under this name.
 */
object BridgeResultLogger {
    /** The label, the field with its text (each change goes to the field and to onChange) and the submit action. */
    @JvmStatic
    fun render(onChange: (Any?) -> Any?, field: InputFieldState, onSubmit: () -> Any?, label: String, composer: runtime.Composer, changed: Int) =
        composer.compose(0) {
            Column {
                BasicText(label)
                // The field's value is set before onChange runs, so the callback sees the new text
                // already in the state.
                BasicTextField(field.value, { field.value = it; onChange.invoke(it) })
                ActionRow(Modifier, true, "Submit") { onSubmit.invoke() }
            }
        }

    @JvmStatic
    fun logStatus(status: String, detail: String?) {
        // A null detail is logged as the text null, e.g. "failed: null".
        Logger.log(null, "BridgeResult", "$status: $detail")
    }

    /** The form's submit element: the values entered, then its label, disabled unless [enabled]. */
    @JvmStatic
    fun show(enabled: Boolean, submit: SubmitElement, state: FormState, modifier: Modifier, composer: o_2, changed: Int) =
        composer.compose(changed) {
            Column(modifier) {
                // Only the values are shown, in the map's iteration order; their keys are not
                // displayed.
                state.values.values.forEach { BasicText(it) }
                // Not being enabled only marks the label disabled for accessibility; the label is
                // still shown.
                BasicText(submit.label, Modifier.semantics { if (!enabled) disabled() })
            }
        }
}
