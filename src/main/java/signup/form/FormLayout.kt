package signup.form

import androidx.compose.runtime.mutableStateOf
import controls.EmailController
import controls.ResultHandler
import steps.ObjectFactory

/** The signup form: its fields' controllers and its state, which starts on the primary field with no error. */
class FormLayout(@JvmField val email: EmailController, @JvmField val primary: ResultHandler, @JvmField val secondary: ResultHandler) {
    /**
     * Held in Compose state, so assigning a new value recomposes readers; it starts on the primary
     * field with no error.
     */
    @JvmField
    val state = mutableStateOf(SignupFormState(ObjectFactory.InputtingPrimaryField, null))
}
