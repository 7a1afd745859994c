package layout

import measure.Materializers

/** Compose's modifierMaterializerOf under the name app/render/compose uses: the same as Materializers. */
object LayoutHelpers {
    @JvmStatic
    fun materializerOf(modifier: androidx.compose.ui.Modifier) = Materializers.materializerOf(modifier)
}
