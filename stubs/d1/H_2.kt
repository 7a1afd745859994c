package d1

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Compose's IntrinsicMeasurable under its generated name (a class that hands on to a real one):
 * b is minIntrinsicWidth and n maxIntrinsicWidth, each for the given height.
 */
class H_2(measurable: IntrinsicMeasurable) : IntrinsicMeasurable by measurable {
    fun b(height: Int): Int = minIntrinsicWidth(height)
    fun n(height: Int): Int = maxIntrinsicWidth(height)
}
