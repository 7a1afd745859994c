package selection

/**
 * The payment selection: what the sheet pays with, by its label. The sheet's states name it as
 * app.sheetstate.SheetState and states.SheetState too.
 */
open class PaymentSelection(@JvmField val label: String)
