package Gb

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import sections.ActionRow
import y0.compose

/** A screen of the payment SDK under a generated name: b shows its title, which calls back when clicked. */
object I_2 {
    @JvmStatic
    fun b(scope: CoroutineScope, state: f5.c_2, onClick: () -> Any?, composer: y0.o_2, changed: Int) =
        composer.compose(0) { ActionRow(Modifier, true, state.text, onClick) }
}
