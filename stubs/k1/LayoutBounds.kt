package k1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** Foundation's LayoutCoordinates.visibleBounds (internal there): the part of the layout shown in its window, in its own coordinates. */
object LayoutBounds {
    @JvmStatic
    fun visibleBounds(coordinates: LayoutCoordinates): Rect {
        val window = coordinates.boundsInWindow()
        return Rect(coordinates.windowToLocal(window.topLeft), coordinates.windowToLocal(window.bottomRight))
    }
}

/** Material's ContentAlpha levels by kind: 6 is disabled (0.38), the only one called. */
object AlphaLevels {
    @JvmStatic
    fun level(kind: Int): Float = if (kind == 6) 0.38f else throw IllegalArgumentException("alpha level $kind")
}
