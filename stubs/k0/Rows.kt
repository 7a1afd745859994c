package k0

import androidx.compose.foundation.layout.LayoutWeights
import androidx.compose.ui.Modifier

// Foundation-layout under generated names.

typealias c0_2 = androidx.compose.foundation.layout.RowScope

/** RowScope.weight's element (internal to the library, so Kotlin code outside it can't construct it). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.create(weight, fill)
