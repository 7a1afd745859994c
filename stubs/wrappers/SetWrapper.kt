package wrappers

import androidx.collection.ScatterSet

/** Compose runtime's ScatterSetWrapper (internal): a Set over a ScatterSet, which the apply observers read directly. */
class SetWrapper(@JvmField val set: ScatterSet<Any?>) : Set<Any?> by set.asSet()
