package k0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeights
import androidx.compose.ui.Modifier

// Foundation-layout under generated names.

typealias c0_2 = androidx.compose.foundation.layout.RowScope

typealias w_2 = androidx.compose.foundation.layout.ColumnScope

/** Arrangement: a is Start. */
object i_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start
}

/** RowScope.weight's element (internal to the library, so Kotlin code outside it can't construct it). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.create(weight, fill)
