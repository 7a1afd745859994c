/*
 * Lays out a payment sheet's body as a lambda that takes the composer and its change flags.
 */
package app.content

import app.model.SheetModel
import app.paymentsheet.ScreenBody
import app.paymentsheet.ScreenState
import app.paymentsheet.SheetButtons
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import y0.compose

/** The sheet content's body slot: the screen's body and its pay and back buttons. */
class SheetBodyLambda(
    @JvmField val model: SheetModel,
    @JvmField val state: ScreenState,
    @JvmField val onPay: () -> Any?,
    @JvmField val onBack: () -> Any?,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The changed argument is ignored: compose always gets 0, and the call always returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as y0.o_2).compose(0) {
            Column {
                ScreenBody(state)
                // The pay label comes from the screen state. The buttons get 6dp rounded corners
                // and false as their last flag.
                SheetButtons(state.payLabel, onPay, onBack, RoundedCornerShape(6.dp), false)
            }
        }
        return Unit
    }
}
