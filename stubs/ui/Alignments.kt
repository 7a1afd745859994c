package ui

import androidx.compose.ui.Alignment

/** Compose's Alignment values under the readable names the glue uses. */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val topStart: Alignment = Alignment.TopStart
}
