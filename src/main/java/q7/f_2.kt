package q7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.paymentui.compose.ComposeContentLambda
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import paymentsheet.compose.SheetFlowType
import y0.compose

/**
 * The payment sheet screen under a generated name: W(view model, flow, modifier, scroll): the top
 * bar (ComposeContentLambda kind 18) over the current screen's title, scrolled by the state given;
 * T the options sheet (its current screen's title), U the payment sheet (its view model's title), Y
 * a sheet screen's title.
 */
object f_2 {
    @JvmStatic
    fun W(viewModel: PaymentOptionsViewModel, flow: SheetFlowType, modifier: Modifier?, scroll: h0.y0_2, composer: y0.o_2, changed: Int) =
        composer.compose(0) {
            // A null modifier falls back to the plain Modifier; the column scrolls by the state
            // the caller holds.
            Column((modifier ?: Modifier).verticalScroll(scroll.state)) {
                // The top bar gets processing as read during this composition and 0 for its
                // changed flags.
                ComposeContentLambda(18, viewModel, viewModel.processing).invoke(y0.o_2.of(currentComposer), 0)
                // collectAsState subscribes to the screen flow, so the title recomposes whenever
                // the current screen changes.
                BasicText(viewModel.k.g.collectAsState().value.title)
            }
        }

    @JvmStatic
    fun T(viewModel: PaymentOptionsViewModel, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(viewModel.k.g.collectAsState().value.title) }

    @JvmStatic
    fun U(state: com.stripe.android.paymentsheet.PaymentSheetViewModel, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.title) }

    @JvmStatic
    fun Y(state: gd.S_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }
}
