package runtime

import y0.o_2

/**
 * Compose's SkippableUpdater (the node's modifier updater) over the composer wrapper; its
 * companion is the node Updater's set under the names the glue uses (update, set). y0.t0_2 is
 * its other name.
 */
open class NodeUpdater(@JvmField val composer: o_2) {
    companion object {
        @JvmStatic
        fun <T, V> update(value: V, setter: T.(V) -> Unit, composer: o_2) = ComposeUtils.set(value, setter, composer)

        @JvmStatic
        fun <T, V> set(value: V, setter: T.(V) -> Unit, composer: o_2) = ComposeUtils.set(value, setter, composer)
    }
}
