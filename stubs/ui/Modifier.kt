package ui

/** Compose's Modifier under the readable name the compiled glue uses (Java declares it, so a class that hands on to a real modifier). */
open class Modifier(modifier: androidx.compose.ui.Modifier) : androidx.compose.ui.Modifier by modifier
