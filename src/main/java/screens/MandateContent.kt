package screens

import androidx.compose.foundation.text.BasicText
import app.data.MandateType
import y0.compose
import y0.o_2

/** The mandate line of a payment form: the mandate type it was given. */
object MandateContent {
    /**
     * Shows type.name as it stands, with no string resource behind it.
     */
    @JvmStatic
    fun render(type: MandateType, composer: o_2, changed: Int) = composer.compose(changed) { BasicText(type.name) }
}
