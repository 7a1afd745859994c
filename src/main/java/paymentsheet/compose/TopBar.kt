package paymentsheet.compose

/** The sheet's flows: Complete pays in the sheet, Custom only chooses the payment option. */
enum class SheetFlowType { Complete, Custom }

/** A top bar's state: its title, and its edit action if it has one. */
class TopBarState(@JvmField val title: String?, @JvmField val onEdit: (() -> Any?)? = null)
