package app.sheetstate

/** The payment selection (selection.PaymentSelection) as the sheet's state names it. */
open class SheetState(label: String) : selection.PaymentSelection(label)
