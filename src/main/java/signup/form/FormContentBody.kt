package signup.form

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.text.input.ImeAction
import controls.EmailController
import controls.ResultHandler
import androidx.compose.ui.focus.FocusRequester
import messages.ErrorMessage
import runtime.Composer
import steps.ObjectFactory
import y0.compose

/**
 * The rest of the signup form, under the primary field: the field the layout didn't put first (the
 * primary one in the compact layout, the email in the expanded one), then the secondary field when
 * it is shown; the last field's Done submits. The error shows here while the remaining fields are
 * entered (the error row above the body shows it on the other step).
 */
class FormContentBody(
    private val onSubmit: () -> Any?, private val isCompact: Boolean, private val isEnabled: Boolean, private val primary: ResultHandler,
    private val step: ObjectFactory, private val showsSecondary: Boolean, private val primaryFocus: FocusRequester?,
    private val email: EmailController, private val emailFocus: FocusRequester?, private val secondary: ResultHandler,
    private val secondaryFocus: FocusRequester?, private val errorMessage: ErrorMessage?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose(0) {
            Column {
                // Wraps onSubmit so Done gets a handler that returns Unit, whatever onSubmit
                // returns.
                val submit = { onSubmit.invoke(); Unit }
                // The first field takes Next when the secondary follows, so Done, and with it
                // submit, comes only from the last field shown.
                SignupField(
                    isEnabled, if (isCompact) primary else email, onDone = submit, singleLine = true, focus = if (isCompact) primaryFocus else emailFocus,
                    trailing = {}, imeAction = if (showsSecondary) ImeAction.Next else ImeAction.Done,
                )
                if (showsSecondary) {
                    // The secondary field always ends the form with Done and submits the same way.
                    SignupField(isEnabled, secondary, onDone = submit, singleLine = true, focus = secondaryFocus, trailing = {}, imeAction = ImeAction.Done)
                }
                // The error shows here only on the remaining-fields step; on any other step this
                // body shows no error.
                if (step == ObjectFactory.InputtingRemainingFields && errorMessage != null) ErrorRow(errorMessage)
            }
        }
        return Unit
    }
}
