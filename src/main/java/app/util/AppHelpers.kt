package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import y0.compose
import y0.o_2

object AppHelpers {
    /** The pay-later content's place: its caller passes the modifier alone. */
    @JvmStatic
    fun AffirmBnplContent(modifier: Modifier, composer: o_2, changed: Int) = composer.compose(changed) { Box(modifier) }
}
