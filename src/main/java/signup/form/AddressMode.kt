package signup.form

import messages.ErrorMessage
import runtime.Composer
import y0.compose

/** The error row's content: the error message, while there is one. kind picks the role; 0 is the only one made. */
class AddressMode(private val errorMessage: ErrorMessage?, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Throws if composer is not a Composer; scope and changed are ignored and compose gets 0.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose(0) { errorMessage?.let { ErrorRow(it) } }
        return Unit
    }
}
