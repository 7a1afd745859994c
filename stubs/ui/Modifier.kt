package ui

/** Compose's Modifier under the readable name the compiled glue uses (K0.i_2 under the generated one). */
open class Modifier(modifier: androidx.compose.ui.Modifier) : K0.i_2(modifier)
