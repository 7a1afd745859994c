package foundation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

/**
 * The outlined text field's border cutout (material's outlineCutout, not served): draws the
 * content with the label's size cut out of the top edge, at the start padding; a label of no
 * width cuts nothing. size is the label's Size, packed.
 */
class BorderDrawer(private val labelSize: Long, private val padding: PaddingValues, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        val label = Size(labelSize)
        if (label.width > 0f) {
            // Starts at the left padding even right-to-left, where material mirrors the cutout.
            val left = padding.calculateLeftPadding(layoutDirection).toPx()
            clipRect(left, -label.height / 2, left + label.width, label.height / 2, ClipOp.Difference) {
                this@with.drawContent()
            }
        } else {
            drawContent()
        }
    }
}
