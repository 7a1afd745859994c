package Wb

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The payment sheet's colours: k, the material colours they give. */
class b_2(@JvmField val k: Colors)

/** The payment sheet's typography: a, the material typography (16 sp body). */
object f_2 {
    @JvmField val a = Typography(TextStyle(fontSize = 16.sp))
}
