package app.sheet

import app.paymentsheet.PaymentSheetComponent
import inject.BindingFactory

class SheetFactory(a: Any?, b: Any?, c: Any?, d: Any?) : BindingFactory(-1, a, b, c, d)

/** A subcomponent builder over the sheet's component. */
class SubcomponentBuilder(@JvmField val component: PaymentSheetComponent, @JvmField val kind: Int)

/** A subcomponent factory over the sheet's component. */
class SubcomponentFactory(@JvmField val component: PaymentSheetComponent, @JvmField val kind: Int)
