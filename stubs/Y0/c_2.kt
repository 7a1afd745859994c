package Y0

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import kotlinx.coroutines.flow.StateFlow
import y0.compose

/**
 * Compose's StateFlow.collectAsState under a generated class name: M(flow, composer, changed). R8
 * merged the institution search input into it: B is a text field with the query, focused by the
 * requester given.
 */
object c_2 {
    @JvmStatic
    fun M(flow: StateFlow<*>, composer: y0.o_2, changed: Int): State<*> {
        lateinit var state: State<*>
        composer.compose(0) { state = flow.collectAsState() }
        return state
    }

    @JvmStatic
    fun B(modifier: Modifier?, focusRequester: FocusRequester, query: String, onQueryChanged: (Any?) -> Unit, composer: y0.o_2, changed: Int) =
        composer.compose(0) { BasicTextField(query, { onQueryChanged(it) }, (modifier ?: Modifier).focusRequester(focusRequester), singleLine = true) }
}
