package Oc

import androidx.compose.foundation.text.BasicText
import y0.compose

/** The payment sheet's screens under a generated name: b the form screen, d the screen a provider gives; each shows its title. */
object k_2 {
    @JvmStatic
    fun b(state: Oc.F_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }

    @JvmStatic
    fun d(state: ke.h, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.get().toString()) }
}
