package ob

import com.stripe.android.paymentelement.embedded.form.FormActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound references to the form screen's methods of no arguments: 8 is the activity's
 * setCancelAndFinish, 9 the confirmation helper's confirm, 10 setCompletedResultAndDismiss.
 */
class m_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The cast follows the kind, so a receiver of another class throws ClassCastException. Every
     * kind but 8 and 9 dismisses as completed.
     */
    override fun invoke(): Any? {
        when (kind) {
            8 -> (boundReceiver as FormActivity).setCancelAndFinish()
            9 -> (boundReceiver as zc.e_2).confirm()
            else -> (boundReceiver as FormActivity).setCompletedResultAndDismiss()
        }
        return Unit
    }
}
