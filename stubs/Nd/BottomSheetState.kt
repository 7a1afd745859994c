package Nd

/** The payment SDK's bottom sheet state: the modal sheet's state it wraps. */
class BottomSheetState(val sheetState: t0.f1_2)
