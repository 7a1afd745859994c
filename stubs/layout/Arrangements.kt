package layout

import androidx.compose.foundation.layout.Arrangement

/** Foundation's Arrangement values under the readable names the glue uses. */
object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}
