package Oc

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import y0.compose

/** The payment sheet's screens under a generated name: b the address search screen (its query field), d the screen a provider gives (its title). */
object k_2 {
    @JvmStatic
    fun b(state: Oc.F_2, composer: y0.o_2, changed: Int) = composer.compose(0) { Md.TextField(state.j_2, true, 7, Modifier) }

    @JvmStatic
    fun d(state: ke.h, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.get().toString()) }
}
