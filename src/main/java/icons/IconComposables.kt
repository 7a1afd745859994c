/*
 * Draws a picker item as one row: the image from the source's drawable id, with the item's label
 * beside it.
 */
package icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import images.ImageSource
import pickers.PickerItem
import y0.compose

/** The sheet's icons. */
object IconComposables {
    /** The image, with its description, beside the item's label. */
    @JvmStatic
    fun labeledIcon(item: PickerItem, image: ImageSource, description: String, composer: Composer, changed: Int) = composer.compose(0) {
        Row {
            // The description becomes the image's content description, which accessibility
            // services read.
            Image(painterResource(image.resId), description)
            BasicText(item.label)
        }
    }
}
