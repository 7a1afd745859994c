package Y0

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow
import y0.compose

/** Compose's StateFlow.collectAsState under a generated class name: M(flow, composer, changed). */
object c_2 {
    @JvmStatic
    fun M(flow: StateFlow<*>, composer: y0.o_2, changed: Int): State<*> {
        lateinit var state: State<*>
        composer.compose(0) { state = flow.collectAsState() }
        return state
    }
}
