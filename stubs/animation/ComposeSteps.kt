package animation

import foundation.LayoutHelpers
import runtime.UpdaterScope
import y0.o_2

/** The steps of Compose's inlined Layout under other helper names: the same steps as LayoutHelpers. */
object ComposeSteps {
    @JvmStatic
    fun <T> updateKeyHash(keyHash: Int, composer: o_2, value: Int, setter: T.(Int) -> Unit) =
        LayoutHelpers.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun materialize(changed: Int, materializer: Any, updater: UpdaterScope, composer: o_2, key: Int) =
        LayoutHelpers.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun endNodeGroups(composer: o_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        LayoutHelpers.endGroups(composer, first, second, third, fourth)
}
