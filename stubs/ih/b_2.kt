package ih

import link.LinkContent
import y0.compose

/**
 * A merged class under its generated name: R8 merged the Link content into it: z(viewModel, onBack)
 * is link.LinkContent.
 */
object b_2 {
    /** The payment SDK's composable that shows a resolvable text. */
    @JvmStatic fun o(text: Ha.c_2, composer: y0.o_2, changed: Int) =
        composer.compose(0) { androidx.compose.foundation.text.BasicText(text.L(androidx.compose.ui.platform.LocalContext.current)) }

    @JvmStatic
    fun z(viewModel: Mb.x_2, onBack: () -> Any?, composer: y0.o_2, changed: Int) = composer.compose(0) { LinkContent(viewModel, onBack) }
}
