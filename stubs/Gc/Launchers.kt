package Gc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A launcher's view model under its generated name: g is its saved state (whether it has launched
 * is kept under "key_has_launched"), results the launcher results it processed.
 */
class m_2(handle: SavedStateHandle) : ViewModel() {
    @JvmField
    val g = handle
    val results = MutableStateFlow<List<Any?>>(emptyList())
}

/** Processing a launcher's result in the view model's scope (l_2 for vb.l_2, k_2 for Sa.t_2). */
class l_2(private val result: vb.l_2, private val owner: m_2, @Suppress("unused") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.results.value += result.value
    }
}

class k_2(private val result: Sa.t_2, private val owner: m_2, @Suppress("unused") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.results.value += result.value
    }
}
