package extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** Foundation's verticalScroll under the name the glue uses. */
object ScrollModifiers {
    @JvmStatic
    fun scroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
