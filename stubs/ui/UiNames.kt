package ui

/** Compose's Alignment values under a readable name: Start. */
object Alignment {
    @JvmField
    val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}

/** Compose's empty Modifier (Modifier.Companion) under a readable name: Empty. */
object Modifiers {
    @JvmField
    val Empty: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
