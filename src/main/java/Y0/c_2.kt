package Y0

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import y0.compose

/** The institution search input under a generated name: B is a text field with the query, focused by the requester given. */
object c_2 {
    @JvmStatic
    fun B(modifier: Modifier?, focusRequester: FocusRequester, query: String, onQueryChanged: (Any?) -> Unit, composer: y0.o_2, changed: Int) =
        composer.compose(0) { BasicTextField(query, { onQueryChanged(it) }, (modifier ?: Modifier).focusRequester(focusRequester), singleLine = true) }
}
