package app.form

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import y0.compose
import y0.o_2

/**
 * Only the modifier is laid out; changed passes straight to compose.
 */
object Bridge {
    /** A bridge view laid out with the modifier its caller passes, and nothing else given to show. */
    @JvmStatic
    fun bind(modifier: Modifier, composer: o_2, changed: Int) = composer.compose(changed) { Box(modifier) }
}
