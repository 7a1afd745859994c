package material

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import composable.ComposableLambda
import runtime.Composer
import y0.compose

/** Material's dialog title and text layout (not served), as a plain stand-in: title over text. */
object TitleLayouts {
    @JvmStatic
    fun title(title: ComposableLambda?, text: ComposableLambda?, composer: Composer, changed: Int) =
        composer.compose(changed) {
            Column {
                title?.invoke(currentComposer, 0)
                text?.invoke(currentComposer, 0)
            }
        }
}
