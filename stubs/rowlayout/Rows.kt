package rowlayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope

// Foundation's Row pieces under the names the glue uses.

typealias RowContentScope = RowScope

object Arrangements {
    @JvmField
    val horizontal: Arrangement.Horizontal = Arrangement.Start
}
