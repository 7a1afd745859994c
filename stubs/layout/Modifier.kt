package layout

/** Compose's Modifier under the signup files' readable name (Java declares it, so a class that hands on to a real modifier). */
open class Modifier(modifier: androidx.compose.ui.Modifier) : androidx.compose.ui.Modifier by modifier

/** The empty Modifier (Modifier.Companion) under the name the signup files use for it. */
object Alignment : Modifier(androidx.compose.ui.Modifier)
