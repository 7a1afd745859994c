package k1

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The sheet's scaffold: the header over the body, scrolled by the scroll state given. */
@Composable
fun SheetScaffold(header: G0.b_2, body: G0.b_2, modifier: Modifier, scroll: h0.y0_2) {
    // Header and body scroll together in one column, so the header is not pinned while the body
    // scrolls.
    Column(modifier.verticalScroll(scroll.state)) {
        header.invoke(currentComposer, 0)
        body.invoke(currentComposer, 0)
    }
}
