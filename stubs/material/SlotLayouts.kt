package material

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import composable.ComposableLambda
import runtime.Composer
import y0.compose

/** Material's two-slot layout (not served), as a plain stand-in: the slots in a column. */
object SlotLayouts {
    @JvmStatic
    fun layout(changed: Int, first: ComposableLambda, second: ComposableLambda, modifier: Modifier, composer: Composer) =
        composer.compose(changed) {
            Column(modifier) {
                first.invoke(currentComposer, 0)
                second.invoke(currentComposer, 0)
            }
        }
}
