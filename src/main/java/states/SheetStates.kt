package states

import paymentsheet.compose.PaymentOption

/** The payment selection (selection.PaymentSelection) as the sheet's form names it. */
open class SheetState(label: String) : app.sheetstate.SheetState(label)

/** A saved payment selection: the saved item; its wallet type and options, if any, are not read. */
@Suppress("UNUSED_PARAMETER")
class LoadedSheetState(@JvmField val item: PaymentOption, walletType: String?, options: String?) : SheetState(item.label)

/** An event the sheet host shows, by its label, and hands back when tapped. */
class SheetEvent(@JvmField val label: String)

/** What the primary button is told to do: start processing, reset, or complete. */
abstract class ButtonEvent

/**
 * A singleton: start carries no data, so every start is the same instance.
 */
object StartEvent : ButtonEvent()

/**
 * Like start, reset carries nothing and is one shared instance.
 */
object ResetEvent : ButtonEvent()

/** Complete: the button shows it completed, then runs payload. */
class CompleteEvent(@JvmField val payload: () -> Unit) : ButtonEvent()
