package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.lambdas.ImageItem
import resources.R
import sections.ActionRow
import y0.compose
import y0.o_2

object CommonWidgets {
    /** A label, [width] dp wide when given (bit 2 of [default] clear). */
    @JvmStatic
    fun labelText(label: String, modifier: Modifier?, width: Int, composer: o_2, changed: Int, default: Int) =
        composer.compose(changed) {
            // Bit 2 set means no modifier was passed and a bare Modifier stands in; clear,
            // modifier must be non-null.
            val base = if (default and 2 == 0) modifier!! else Modifier
            // Bit 4 set keeps the natural width. Example: default 6 sets both bits, so both
            // defaults apply.
            BasicText(label, if (default and 4 == 0) base.width(width.dp) else base)
        }

    /**
     * An image row: the image (a solid placeholder, dark when [selected], told by its description),
     * which calls [onClick] when tapped, and a remove action that calls [onRemove].
     */
    @JvmStatic
    fun imageRow(image: ImageItem, selected: Boolean, onClick: () -> Any?, onRemove: () -> Any?, composer: o_2, changed: Int) =
        composer.compose(changed) {
            Row {
                // The 40 dp square is the only target for onClick and shows the selection.
                Box(
                    Modifier.selectable(selected) { onClick() }.size(40.dp)
                        .background(if (selected) Color.DarkGray else Color.LightGray)
                        .semantics { contentDescription = image.description }
                )
                // Removal is a separate target, so tapping it never selects.
                ActionRow(Modifier, true, stringResource(R.string.remove), onRemove)
            }
        }
}
