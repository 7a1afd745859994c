package ac

import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound references to methods of no arguments: 18 is the sheet view model's handleBackPressed. */
class a_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The receiver must be a BaseSheetViewModel, or the cast throws; the result is
     * handleBackPressed's own.
     */
    override fun invoke(): Any? = (boundReceiver as BaseSheetViewModel).handleBackPressed()
}
