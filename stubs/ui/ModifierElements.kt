package ui

/** A modifier element as the compiled materialize fold takes it: a ui.Modifier over a real modifier. */
open class ModifierElement(modifier: androidx.compose.ui.Modifier) : Modifier(modifier)

/**
 * Compose's ComposedModifier (private in the library) as the fold sees it: an element whose factory
 * makes its modifier in composition (the receiver, the composer and a changed mask).
 */
class ComposedModifier(@JvmField val factory: (androidx.compose.ui.Modifier, runtime.Composer, Int) -> Modifier) :
    ModifierElement(androidx.compose.ui.Modifier)
