package foundation

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import runtime.NodeUpdater
import y0.o_2

/** The steps of Compose's inlined Layout that the glue calls by helper names. */
object LayoutHelpers {
    /** Remembers the composite key hash and sets it on the current node. */
    @JvmStatic
    fun <T> updateKeyHash(keyHash: Int, composer: o_2, value: Int, setter: T.(Int) -> Unit) {
        // Always applied here, while Compose's Updater.set skips an unchanged value outside
        // insertion.
        composer.real.updateRememberedValue(keyHash)
        composer.real.apply(value, setter)
    }

    /** Runs the modifier materializer on the node, then opens the content's group under key. */
    @JvmStatic
    fun materialize(changed: Int, materializer: Any, updater: NodeUpdater, composer: o_2, key: Int) {
        (materializer as ComposableLambda).invoke(SkippableUpdater<ComposeUiNode>(updater.composer.real), composer.real, changed)
        composer.startReplaceableGroup(key)
    }

    /** Closes four groups, innermost first; a true one is the node. */
    @JvmStatic
    fun endGroups(composer: o_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }
}
