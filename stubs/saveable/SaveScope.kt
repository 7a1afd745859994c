package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/** runtime-saveable's SaveableHolder as a SaverScope: a value can be saved when its registry (if any) says so. */
class SaveScope(@JvmField val registry: SaveableStateRegistry?) : SaverScope {
    override fun canBeSaved(value: Any) = registry?.canBeSaved(value) ?: true
}
