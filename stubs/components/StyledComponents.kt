package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import composable.ComposableLambda
import runtime.Composer
import y0.compose

/** Styled content (material's ProvideTextStyle in a box; not served), as a plain stand-in. */
object StyledComponents {
    @JvmStatic
    fun styled(modifier: Modifier, style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.compose(changed) {
            Box(modifier) {
                // Unlike material's ProvideTextStyle, this replaces the current LocalTextStyle
                // instead of merging.
                CompositionLocalProvider(LocalTextStyle provides style) { content.invoke(currentComposer, 0) }
            }
        }
}
