package column

import androidx.compose.foundation.layout.Arrangement as FoundationArrangement
import androidx.compose.ui.Alignment as UiAlignment
import layout.ColumnPolicies
import runtime.Composer

/** Foundation's Column pieces under the names app/render/compose uses: the same as layout's. */
object ColumnPolicy {
    @JvmStatic
    fun measurePolicy(arrangement: FoundationArrangement.Vertical, alignment: UiAlignment.Horizontal, composer: Composer) =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer)
}

object ColumnScopeImpl {
    @JvmField
    val INSTANCE = layout.ColumnScopeImpl.INSTANCE
}
