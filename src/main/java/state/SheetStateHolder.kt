package state

/** The sheet's state holder (app.paymentsheet.SheetStateHolder) under the name the sheet's screens use. */
class SheetStateHolder(state: kotlinx.coroutines.flow.MutableStateFlow<Any?>) : app.paymentsheet.SheetStateHolder(state)

/** What the sheet host calls back: a payment selection tapped, an event tapped. */
class SheetCallbacks(@JvmField val onSelect: (selection.PaymentSelection) -> Unit, @JvmField val onEvent: (states.SheetEvent) -> Unit)
