package eb

import androidx.compose.foundation.text.BasicText
import y0.compose

/** A sheet screen under a generated name: e shows its title. */
object h {
    /**
     * Draws state's text and nothing else.
     */
    @JvmStatic
    fun e(state: Q0.f_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }
}
