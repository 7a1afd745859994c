package f0

import foundation.LayoutHelpers

/** R8 outlines of Compose's inlined Layout under a generated name: s sets the key hash, q materializes the modifier and opens the content's group. */
object c_2 {
    @JvmStatic
    fun <T> s(keyHash: Int, composer: y0.o_2, value: Int, setter: T.(Int) -> Unit) = LayoutHelpers.updateKeyHash(keyHash, y0.o_2.of(composer), value, setter)

    @JvmStatic
    fun q(changed: Int, materializer: Any, updater: runtime.NodeUpdater, composer: y0.o_2, key: Int) =
        LayoutHelpers.materialize(changed, materializer, updater, y0.o_2.of(composer), key)
}
