package cb

import androidx.compose.foundation.text.BasicText
import y0.compose

/** Financial connections' screens under a generated name: a and k, each showing its title. */
object D_2 {
    /**
     * a and k each show only their state's text; changed is not passed on.
     */
    @JvmStatic
    fun a(state: bd.u_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }

    @JvmStatic
    fun k(state: Xa.k_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }
}
