package app.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import app.paymentsheet.PaymentSheetComponent
import inject.BindingFactory
import y0.compose
import y0.o_2

/**
 * The kind is always -1; the four inputs go in order from a to d.
 */
class SheetFactory(a: Any?, b: Any?, c: Any?, d: Any?) : BindingFactory(-1, a, b, c, d)

/** A subcomponent builder over the sheet's component. */
class SubcomponentBuilder(@JvmField val component: PaymentSheetComponent, @JvmField val kind: Int)

/** A subcomponent factory over the sheet's component. */
class SubcomponentFactory(@JvmField val component: PaymentSheetComponent, @JvmField val kind: Int)

/**
 * Lays out only the modifier, in an empty Box; changed passes straight to compose.
 */
object Sheet {
    /** A sheet laid out with the modifier its caller passes, and nothing else given to show. */
    @JvmStatic
    fun show(modifier: Modifier, composer: o_2, changed: Int) = composer.compose(changed) { Box(modifier) }
}
