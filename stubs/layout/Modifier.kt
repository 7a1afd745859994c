package layout

/** Compose's Modifier under the signup files' readable name: the same as K0.i_2. */
open class Modifier(modifier: androidx.compose.ui.Modifier) : K0.i_2(modifier)

/** The empty Modifier (Modifier.Companion) under the name the signup files use for it. */
object Alignment : Modifier(androidx.compose.ui.Modifier)
