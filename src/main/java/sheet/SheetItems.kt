package sheet

import paymentsheet.compose.PaymentOption

/** A form tab: its label and the value of its field. */
class TabItem(@JvmField val label: String, @JvmField val value: String)

/** An action on a saved item, by its label (such as removing it). */
class SheetAction(@JvmField val label: String)

/** A saved item in the sheet's list, with the action offered on it. */
class ItemEntry(@JvmField val item: PaymentOption, @JvmField val action: SheetAction)
