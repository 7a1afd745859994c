package transition

import androidx.compose.animation.core.Transition
import foundation.LayoutHelpers
import runtime.NodeUpdater
import y0.o_2

/** AnimatedVisibility's scope as its dispose test reads it: the visibility transition. */
class VisibilityTransition(@JvmField val transition: Transition<*>)

/** The steps of Compose's inlined Layout under the names app/render/compose uses: the same steps as LayoutHelpers. */
object GroupHelpers {
    @JvmStatic
    fun <T> updateCompositeKeyHash(keyHash: Int, composer: o_2, value: Int, setter: T.(Int) -> Unit) =
        LayoutHelpers.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun materializeContent(changed: Int, materializer: Any, updater: NodeUpdater, composer: o_2, key: Int) =
        LayoutHelpers.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun endGroups(composer: o_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        LayoutHelpers.endGroups(composer, first, second, third, fourth)
}
