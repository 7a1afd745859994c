package a

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import y0.compose

/** The bottom-sheet hosts under a generated name: d shows a content in a sheet; c, a content host's text; l, r and t, Link's screens, each its title. */
object a_2 {
    @JvmStatic
    fun d(state: Nd.r_2, modifier: Modifier?, onDismiss: () -> Any?, content: G0.b_2, composer: y0.o_2, changed: Int) =
        composer.compose(0) { BottomSheet(state, modifier ?: Modifier, onDismiss) { content.invoke(currentComposer, 0) } }

    @JvmStatic
    fun c(host: Md.o1_2, state: bc.d_2, modifier: Modifier?, composer: y0.o_2, changed: Int) =
        composer.compose(0) { BottomSheet(state.sheet, modifier ?: Modifier, {}) { BasicText(host.text) } }

    @JvmStatic
    fun l(state: ac.e_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }

    @JvmStatic
    fun r(state: bc.q_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }

    @JvmStatic
    fun t(state: cc.o_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }
}

/** The sheet's content while the sheet is shown; back hides it and calls [onDismiss]. */
@Composable
fun BottomSheet(state: Nd.r_2, modifier: Modifier, onDismiss: () -> Any?, content: @Composable () -> Unit) {
    // Hiding removes both the content and its back handler, so back then falls through to other
    // handlers.
    if (state.visible) {
        Column(modifier) { content() }
        // Registered only while the sheet is shown.
        BackHandler {
            // The sheet is hidden before onDismiss runs, so onDismiss sees it as already hidden.
            state.visible = false
            onDismiss()
        }
    }
}
