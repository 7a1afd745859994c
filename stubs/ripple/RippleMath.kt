package ripple

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import node.NodeDrawScope

/** Compose material's ripple radius (material is not served). */
object RippleMath {
    /** Half the diagonal of the size, plus 10 dp when the ripple is bounded. */
    @JvmStatic
    fun endRadius(scope: NodeDrawScope, bounded: Boolean, size: Long): Float {
        val bounds = P0.unpackSize(size)
        val coveringBounds = Offset(bounds.width, bounds.height).getDistance() / 2f
        return if (bounded) coveringBounds + with(scope.scope) { 10.dp.toPx() } else coveringBounds
    }
}
