package of

import androidx.compose.foundation.text.BasicText
import y0.compose

/** A Link screen under a generated name: f shows its title. */
object a_2 {
    /**
     * Shows state.text and composes with 0, whatever changed holds.
     */
    @JvmStatic
    fun f(state: Fb.u_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }
}
