package ui

/** Compose's Alignment values under readable names: Start, and start (the same as Alignments' start). */
object Alignment {
    @JvmField
    val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    @JvmField
    val start: androidx.compose.ui.Alignment.Horizontal = Alignments.start
}

/** Compose's empty Modifier (Modifier.Companion) under a readable name: Empty. */
object Modifiers {
    @JvmField
    val Empty: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
