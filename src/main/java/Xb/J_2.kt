package Xb

import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import y0.compose

/** Link's button icon under a generated name: b shows the icon of the drawable given, or nothing. */
object J_2 {
    @JvmStatic
    fun b(iconRes: Int?, composer: y0.o_2, changed: Int) = composer.compose(0) {
        // A null id draws nothing; the icon has no content description, so accessibility services
        // treat it as decorative.
        if (iconRes != null) Icon(painterResource(iconRes), null)
    }
}
