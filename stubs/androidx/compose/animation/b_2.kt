package androidx.compose.animation

import androidx.compose.ui.Modifier

/** Animation's animateContentSize under a generated name: a is its default-argument form (the spec and listener defaulted). */
object b_2 {
    @JvmStatic
    fun a(modifier: Modifier, spec: Any?, mask: Int): Modifier = modifier.animateContentSize()
}
