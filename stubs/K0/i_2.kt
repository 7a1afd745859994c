package K0

import androidx.compose.ui.Modifier

/**
 * Compose's Modifier under its generated name (Java declares it, so a class that hands on to a real modifier).
 * It is the Companion's type, so a K0.l_2, the Modifier's own generated name; a is the Companion.
 */
open class i_2(modifier: Modifier) : l_2(modifier) {
    companion object {
        @JvmField val a = i_2(Modifier)
    }
}
