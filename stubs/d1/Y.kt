package d1

import androidx.compose.ui.Modifier

/** Compose's layout functions under a generated name: h is modifierMaterializerOf. */
object Y {
    @JvmStatic
    fun h(modifier: Modifier): Any = measure.Materializers.materializerOf(modifier)
}
