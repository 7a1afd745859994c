package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Foundation's RoundedCornerShape by a corner radius in dp. */
object RoundedCornerShapes {
    @JvmStatic
    fun of(radius: Float): androidx.compose.ui.graphics.Shape = RoundedCornerShape(radius.dp)
}
