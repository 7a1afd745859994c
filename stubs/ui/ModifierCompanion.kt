package ui

import androidx.compose.ui.Modifier

/** Compose's empty Modifier (Modifier.Companion) under another name the glue uses: EmptyModifier's. */
object ModifierCompanion {
    @JvmField
    val instance: Modifier = EmptyModifier.INSTANCE
}
