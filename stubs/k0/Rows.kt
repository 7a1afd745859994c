package k0

import androidx.compose.foundation.layout.LayoutWeights
import androidx.compose.ui.Modifier

/** RowScope.weight's element (internal to the library, so Kotlin code outside it can't construct it). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.create(weight, fill)
