package m0

import android.view.View

// Foundation's lazy-layout prefetching (internal there) under the names the code uses: the prefetcher is
// made and remembered, nothing calls it, so it keeps what it is made with.

/** The LazyLayoutItemContentFactory. */
class CardFieldState

/** The LazyLayoutPrefetcher: the prefetch state, the subcompose state, the item factory and the view it posts to. */
class CardFieldBinder(val host: i8.CardFieldHost, val model: d1.CardFieldModel, val state: CardFieldState, val view: View)
