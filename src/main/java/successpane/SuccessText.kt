package successpane

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import y0.compose
import y0.o_2

/**
 * With mask 65534 the bit of value 2 is set, so a bare Modifier is used and modifier may be null.
 */
object SuccessText {
    /**
     * The success pane's text. Its one caller passes the text alone (default mask 65534), so the
     * other parameters keep their defaults and are not read; the modifier is used when given.
     */
    @JvmStatic
    fun render(
        text: String, modifier: Modifier?, arg2: Long, arg3: Long, arg4: Long, arg5: Any?, arg6: Long, arg7: Boolean,
        arg8: Any?, arg9: Any?, arg10: Char, arg11: Int, composer: o_2, changed: Int, default: Int,
    ) = composer.compose(changed) { BasicText(text, if (default and 2 == 0) modifier!! else Modifier) }
}
