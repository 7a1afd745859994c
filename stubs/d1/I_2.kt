package d1

/** Compose's MeasurePolicy under its generated name. */
typealias I_2 = androidx.compose.ui.layout.MeasurePolicy
