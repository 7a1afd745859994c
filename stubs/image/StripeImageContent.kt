package image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Constraints
import com.stripe.android.uicore.image.StripeImageLoader

/**
 * stripe-ui-core's image content (the served version has another form): loads the URL with the
 * loader at the box's size, showing the loading content until it answers, then the image, or the
 * error painter (else the error content) when it fails. Animated images are not played, so
 * disableAnimations changes nothing.
 */
@Composable
fun BoxWithConstraintsScope.StripeImageContent(
    url: String,
    imageLoader: StripeImageLoader,
    disableAnimations: Boolean,
    errorPainter: Painter?,
    loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
    errorContent: @Composable BoxWithConstraintsScope.() -> Unit,
    modifier: Modifier,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
) {
    fun size(value: Int) = if (value == Constraints.Infinity) -1 else value
    val width = size(constraints.maxWidth)
    val height = size(constraints.maxHeight)
    var result by remember(url) { mutableStateOf<Result<Bitmap?>?>(null) }
    LaunchedEffect(url) { result = imageLoader.load(url, width, height) }
    val bitmap = result?.getOrNull()
    when {
        result == null -> loadingContent()
        bitmap != null -> Image(bitmap.asImageBitmap(), contentDescription, modifier, alignment, contentScale, colorFilter = colorFilter)
        errorPainter != null -> Image(errorPainter, contentDescription, modifier, alignment, contentScale, colorFilter = colorFilter)
        else -> errorContent()
    }
}
