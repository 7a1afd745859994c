package Wb

import androidx.compose.material.Colors
import androidx.compose.material.Typography

/** The payment sheet's colours: k, the material colours they give. */
class b_2(@JvmField val k: Colors)

/** The payment sheet's typography: a, the material typography (its 16 sp body). */
object f_2 {
    /**
     * A single default Typography shared by every reader.
     */
    @JvmField val a = Typography()
}
