package o1

import android.text.Layout
import androidx.compose.ui.text.android.LayoutHelper

/** ui-text's TextLayout under its generated name. */
internal typealias s_2 = androidx.compose.ui.text.android.TextLayout

/** ui-text's LayoutHelper, constructed under its generated name. */
internal fun g(layout: Layout) = LayoutHelper(layout)
