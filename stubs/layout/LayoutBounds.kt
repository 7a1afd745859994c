package layout

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** Compose's LayoutCoordinates and boundsInWindow under the names the sheet's callbacks use. */
typealias LayoutCoords = LayoutCoordinates

object LayoutBounds {
    @JvmStatic
    fun boundsOf(coordinates: LayoutCoordinates) = coordinates.boundsInWindow()
}
