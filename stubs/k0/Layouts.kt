package k0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import layout.BoxPolicies
import layout.ColumnPolicies

/** Foundation's ColumnScope under its generated name. */
typealias w_2 = ColumnScope

/**
 * Foundation's Arrangement constants under their generated names: c is Top; a lays out from the
 * start, as a row's Start and a column's Top (a spacing of 0, so it serves both).
 */
object i_2 {
    @JvmField val a: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(0.dp)
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}

/** Foundation's spacedBy arrangement under its generated name: the space between items, in dp. */
class f_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** Foundation's rememberBoxMeasurePolicy under its generated name. */
object o_2 {
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: y0.o_2) =
        BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints, y0.o_2.of(composer))
}

/** Foundation's columnMeasurePolicy under its generated name. */
object v_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: y0.o_2) =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment, y0.o_2.of(composer))
}
