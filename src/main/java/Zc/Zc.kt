package Zc

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewAction
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound references to methods of one argument: 4 is the CVC view model's handleViewAction, 5 a handler's onCvcChanged. */
class y_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kind 4 expects a CvcRecollectionViewAction and every other kind a String; a value of
        // another type throws ClassCastException.
        return if (kind == 4) (boundReceiver as cd.B_2).handleViewAction(value as CvcRecollectionViewAction) else (boundReceiver as cd.G_2).onCvcChanged(value as String)
    }
}

/** Semantics lambdas: 19 makes the text a polite live region, read out when it changes. */
class v_2(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
    }
}

/** A dropdown's placeholder, shown while nothing is chosen (text); o receives the form's events (Zc.o_2). */
class p_2(@JvmField val text: String = "", @JvmField val o: (Any) -> Unit = {})
