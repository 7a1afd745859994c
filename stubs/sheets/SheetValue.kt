package sheets

/** Compose material's ModalBottomSheetValue (material isn't served). */
enum class SheetValue { Hidden, Expanded, HalfExpanded }
