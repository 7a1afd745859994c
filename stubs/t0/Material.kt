/*
 * Gives material's shapes and content-alpha locals, its Text and a progress ring under generated
 * class names.
 */
package t0

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import y0.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import material.TextComposables

/** Compose material's LocalShapes under a generated class name: a. */
object K1_2 {
    @JvmField val a: y0.M0_2 = androidx.compose.material.LocalShapes
}

/**
 * Compose material's Text under a generated class name (material.TextComposables.Text): the
 * alignment comes in its generated form.
 */
object w2_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: y1.i_2?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: y0.o_2, changed: Int, changed1: Int,
        default: Int,
    ) = TextComposables.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign?.align, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** LocalContentAlpha: a. */
object d0_2 {
    @JvmField
    val a = LocalContentAlpha
}

/** CircularProgressIndicator(modifier, color, strokeWidth): an indeterminate ring in the colour given. */
object u1_2 {
    /**
     * Draws a still 270-degree arc, unlike Material's indeterminate indicator, which animates;
     * backgroundColor and strokeCap are ignored here.
     */
    @JvmStatic
    fun b(modifier: Modifier?, color: Long, strokeWidth: Int, backgroundColor: Long, strokeCap: Int, composer: y0.o_2, changed: Int, default: Int) =
        composer.compose(0) {
            Canvas((modifier ?: Modifier).size(40.dp).semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate }) {
                drawArc(Color(color.toULong()), 0f, 270f, false, style = Stroke(strokeWidth.dp.toPx()))
            }
        }
}
