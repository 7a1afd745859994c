package ui

import androidx.compose.ui.Alignment as UiAlignment

/** A modifier element as the compiled materialize fold takes it: a ui.Modifier over a real modifier. */
open class ModifierElement(modifier: androidx.compose.ui.Modifier) : Modifier(modifier)

/**
 * Compose's ComposedModifier (private in the library) as the fold sees it: an element whose factory
 * makes its modifier in composition (the receiver, the composer and a changed mask).
 */
class ComposedModifier(@JvmField val factory: (androidx.compose.ui.Modifier, runtime.Composer, Int) -> Modifier) :
    ModifierElement(androidx.compose.ui.Modifier)

/** Compose's Alignment as a rule that aligns a size in a space (app.render.compose's align on packed sizes). */
typealias AlignmentRule = UiAlignment
