package m0

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * foundation's LazySaveableStateHolder (private in the library) under its generated name: a
 * registry of the restored values that saves what its parent can save; c holds the keys composed
 * before.
 */
class N_2(parent: SaveableStateRegistry? = null, restored: Map<String, List<Any?>>? = null) :
    SaveableStateRegistry by SaveableStateRegistry(restored, { parent?.canBeSaved(it) ?: true }) {
    @JvmField
    val c = mutableSetOf<Any?>()
}
