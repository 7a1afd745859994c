package layout

/** How the sheet's body lays out its two buttons: one above the other, or side by side. */
enum class SheetLayout { Vertical, Horizontal }
