package Bf

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * kotlinx.coroutines' mapping flows, merged under a generated name and picked by kind; the tree
 * builds kind 11, SlidingPaneLayout's FoldingFeatureObserver step: each window layout mapped to its
 * first folding feature, layouts without one dropped.
 */
@Suppress("UNCHECKED_CAST")
class q_2(kind: Int, upstream: Flow<*>, owner: Any?) : Flow<Any?> by (upstream as Flow<WindowLayoutInfo>).mapNotNull({ info ->
    info.displayFeatures.firstOrNull { it is FoldingFeature }
})
