package draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import wrappers.ContextTransform

/**
 * Compose's DrawContext in the form the code calls it, over the real one: sizes packed in longs,
 * the canvas with its clip op as an int, and the transform made from it.
 */
class DrawContext(private val context: androidx.compose.ui.graphics.drawscope.DrawContext) {
    val transform = ContextTransform(this)

    fun size() = P0.packed(context.size.width, context.size.height)

    fun updateSize(size: Long) {
        context.size = P0.unpackSize(size)
    }

    fun canvas() = CanvasOps(context.canvas)
}

/** The canvas: clipRect's op is 0 Difference or 1 Intersect. */
class CanvasOps(private val canvas: Canvas) {
    fun save() = canvas.save()

    fun restore() = canvas.restore()

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        canvas.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
}
