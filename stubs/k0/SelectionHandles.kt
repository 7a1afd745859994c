package k0

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import s0.HandlePositionProvider

/** Foundation's SelectionHandle (internal there) under the name the code uses, on foundation. */
object SelectionHandles {
    /**
     * One selection handle at the position given, hanging below the line: a dot with its corner at the
     * position, on the handle's outer side (left for the start handle in left-to-right text, right
     * for the end one; crossed handles or right-to-left text swap them). Hidden while there is no position.
     */
    @Composable
    fun Handle(position: HandlePositionProvider, isStartHandle: Boolean, direction: ResolvedTextDirection, handlesCrossed: Boolean, modifier: Modifier) {
        val at = position.provide()
        if (at == Offset.Unspecified) return
        val left = isStartHandle == (direction == ResolvedTextDirection.Ltr) != handlesCrossed
        val size = 24.dp
        Box(
            modifier.offset { IntOffset((if (left) at.x - size.toPx() else at.x).toInt(), at.y.toInt()) }.size(size)
                .testTag(if (isStartHandle) "start handle" else "end handle"),
        ) {
            // A plain circle in a fixed colour, unlike foundation's teardrop in
            // LocalTextSelectionColors' handleColor.
            Canvas(Modifier.size(size)) { drawCircle(Color(0xFF4285F4)) }
        }
    }
}
