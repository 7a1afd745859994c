package yb

import androidx.compose.foundation.text.BasicText
import y0.compose

/** A navigation destination's screen: a(entry) shows the route of the entry's destination. */
class y_2 {
    /**
     * Shows the route as plain text and nothing else of the entry.
     */
    fun a(entry: i4.j, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(entry.b.route) }
}
