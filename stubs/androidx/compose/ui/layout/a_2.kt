package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** compose-ui's layout modifiers under a generated class name: c is layoutId. */
object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
