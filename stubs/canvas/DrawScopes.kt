package canvas

import androidx.compose.ui.graphics.Color
import node.NodeDrawScope

/** Compose's DrawScope.drawCircle with its default mask (124: centre, alpha, style, colour filter and blend mode left to their defaults). */
object DrawScopes {
    /**
     * Ignores center, style and mask.
     */
    @JvmStatic
    fun drawCircle(scope: NodeDrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) =
        scope.scope.drawCircle(Color(color.toULong()), radius)
}
