package app.compose.lambdas

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.NativeViewModel
import navigation.Navigator
import androidx.compose.runtime.MutableState
import y0.compose

/** A text field's state: its text. */
class InputFieldState(text: String = "") {
    /**
     * Backed by Compose state, so composables that read value recompose when it is set.
     */
    var value by mutableStateOf(text)
}

/** The native sheet's top bar (kind 0): the title the state holds. */
class ObjectFactory(private val activity: FinancialConnectionsSheetNativeActivity, private val state: MutableState<*>, private val kind: Int) :
    (Any?, Any?) -> Any? {
    /**
     * The title is state.value's toString, so a null value shows as the text null.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as y0.o_2).compose(0) { BasicText(state.value.toString()) }
}

/** The native sheet's content (kind 0): the screen the navigator shows. */
class ActivityContentLambda(private val kind: Int, private val navigator: Navigator, private val viewModel: NativeViewModel) : (Any?, Any?) -> Any? {
    /**
     * The composer passed must be a y0.o_2; any other type throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as y0.o_2).compose(0) { BasicText(navigator.current) }
}
