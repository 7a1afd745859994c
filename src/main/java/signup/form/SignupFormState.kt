package signup.form

import messages.ErrorMessage
import steps.ObjectFactory

/** The signup form's state: the step it is on and the error to show, if any. */
class SignupFormState(@JvmField val step: ObjectFactory, @JvmField val errorMessage: ErrorMessage?)
