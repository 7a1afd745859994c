package helpers

import foundation.LayoutHelpers
import runtime.Composer

/** The steps of Compose's inlined Layout under another set of helper names: the same as foundation.LayoutHelpers. */
object ComposerHelpers {
    @JvmStatic
    fun <T> updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        LayoutHelpers.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun materializeContent(changed: Int, materializer: Any, updater: runtime.NodeUpdater, composer: Composer, key: Int) =
        LayoutHelpers.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        LayoutHelpers.endGroups(composer, first, second, third, fourth)
}
