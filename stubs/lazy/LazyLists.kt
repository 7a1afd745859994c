package lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lazylist.LazyListBuilder
import y0.compose

/** Foundation's LazyColumn under a readable name. */
object LazyLists {
    /**
     * LazyColumn's default-argument form as the glue calls it (reverseLayout dropped, never reversed):
     * mask bits 0 modifier, 1 state, 2 padding, 4 arrangement, 5 alignment, 6 fling, 7 scrolling; a
     * set bit takes the default. The content gets the list's scope as a LazyListBuilder.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        content: (Any?) -> Any?, composer: runtime.Composer, changed: Int, mask: Int,
    ) = composer.compose(0) {
        // The fling behaviour passed is never used; LazyColumn gets its default.
        LazyColumn(
            modifier ?: Modifier, state, contentPadding, false,
            if (mask and 16 != 0) Arrangement.Top else verticalArrangement,
            if (mask and 32 != 0 || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
            userScrollEnabled = mask and 128 != 0 || userScrollEnabled,
        ) { content(LazyListBuilder(this)) }
    }
}
