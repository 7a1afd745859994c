package Ac

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.paymentui.compose.ManageActivityArgs
import app.paymentui.compose.ManageActivityThunk
import app.paymentui.compose.ManageEvent
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import y0.compose

/**
 * A manage screen: its title and the items it lists; parent is the screen it was opened from. A
 * screen blocks back while it runs an operation (operating).
 */
class L_2(@JvmField val title: String, @JvmField val items: List<String>, @JvmField val parent: L_2? = null, @JvmField val operating: Boolean = false) {
    /**
     * Back is blocked exactly while the screen is operating; no other field of the screen affects
     * it.
     */
    fun blocksBack() = operating
}

/**
 * The manage screen's interactor, its view model, built from the args: the current screen as
 * Compose state (screen, read through state), and whether the screen was closed. Close closes it;
 * back goes to the screen it came from, or closes it from the first; selecting an item opens that
 * item's screen. handle is handleEvent under the name the back callback uses.
 */
class M_2(args: ManageActivityArgs) : ViewModel() {
    /**
     * Declared as Any? but only L_2 screens are stored; handleEvent casts the value, so storing
     * any other type would throw on the next event.
     */
    @JvmField val screen = mutableStateOf<Any?>(L_2(args.title, args.items))
    @JvmField val closed = MutableStateFlow(false)
    /**
     * Read through state rather than screen directly, so it follows each screen change, including
     * returning to a parent.
     */
    @JvmField val state = flows.DerivedState { screen.value }

    fun handle(event: ManageEvent) = handleEvent(event)

    fun handleEvent(event: ManageEvent) {
        // Throws ClassCastException if screen holds anything but an L_2.
        val current = screen.value as L_2
        when (event) {
            // Close marks the screen closed even when parent screens remain; nothing in this class
            // sets closed back to false.
            ManageEvent.Close -> closed.value = true
            // The parent is restored as the same instance, so its title and items come back
            // unchanged; on the first screen, which has no parent, back closes instead.
            ManageEvent.Back -> current.parent?.let { screen.value = it } ?: run { closed.value = true }
            is ManageEvent.Select -> screen.value = L_2(event.item, emptyList(), current)
        }
    }
}

/**
 * The manage screen's dismissal effect: once its interactor is closed, it marks the screen
 * dismissed and finishes the activity with its result (ManageActivityThunk's last kind).
 */
class w_2(private val activity: ManageActivity, private val dismissed: androidx.compose.runtime.MutableState<Any?>, continuation: Continuation<*>?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        // Suspends until closed turns true; if it is already true, this returns at once.
        activity.G().closed.first { it }
        // Dismissed is marked before the activity finishes, so anything observing it sees it set
        // first.
        dismissed.value = true
        ManageActivityThunk(activity, 4).invoke()
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/** Bound references to methods of no arguments: 9 is the dispatcher's onBackPressed, 21 the sheet's onDismissed. */
class c_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 9 is taken as the sheet's view model; a receiver of another type
        // throws ClassCastException.
        if (kind == 9) (boundReceiver as OnBackPressedDispatcher).onBackPressed() else (boundReceiver as Sa.N_2).onDismissed()
        // Both methods' results are discarded, so every kind returns Unit.
        return Unit
    }
}

/** The native financial-connections sheet's content (kind 1): the activity's pane. */
class t_2(private val activity: FinancialConnectionsSheetNativeActivity, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as y0.o_2).compose(0) { activity.Content() }
        return Unit
    }
}
