package K0

import androidx.compose.ui.Alignment

/** Compose's Alignment constants under their generated names: a is TopStart, k is Start, i is CenterVertically. */
object a_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val k: Alignment.Horizontal = Alignment.Start
    @JvmField val i: Alignment.Vertical = Alignment.CenterVertically
}
