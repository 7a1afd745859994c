package m0

import android.view.View
import androidx.compose.ui.layout.SubcomposeLayoutState

// Foundation's lazy-layout prefetching (internal there) under the names the code uses: the prefetcher is
// made and remembered, nothing calls it, so it keeps what it is made with.

/** The LazyLayoutItemContentFactory. */
class ItemContentFactory

/** The LazyLayoutPrefetcher: the prefetch state, the subcompose state, the item factory and the view it posts to. */
class Prefetcher(val host: i8.PrefetchState, val model: SubcomposeLayoutState, val state: ItemContentFactory, val view: View)
