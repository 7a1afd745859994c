package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Compose-ui's focusRequester modifier under a generated class name. */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, requester: FocusRequester) = modifier.focusRequester(requester)
}
