package node

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Compose's node draw scope in the form the code reads it, over a real DrawScope: drawScope is
 * its canvas scope, toPx converts dp to pixels.
 */
class NodeDrawScope(@JvmField val scope: DrawScope) {
    @JvmField
    val drawScope = CanvasScope(scope)

    fun toPx(dp: Float) = with(scope) { Dp(dp).toPx() }
}

/** The canvas scope: size() its packed size, drawContext its draw context. */
class CanvasScope(private val scope: DrawScope) {
    val drawContext = draw.DrawContext(scope.drawContext)

    fun size() = P0.packed(scope.size.width, scope.size.height)
}
