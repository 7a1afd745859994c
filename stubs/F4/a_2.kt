package F4

import androidx.activity.compose.BackHandler
import y0.compose

/** Activity-compose's BackHandler under a generated class name: a(enabled, onBack). */
object a_2 {
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Any?, composer: y0.o_2, changed: Int) = composer.compose(0) { BackHandler(enabled) { onBack() } }
}
