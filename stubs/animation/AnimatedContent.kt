package animation

import androidx.compose.runtime.Composable
import y0.compose
import y0.o_2

/** Compose animation's content holder as its restart lambda calls it: content shows the body. */
class AnimatedContent(private val body: @Composable () -> Unit) {
    fun content(changed: Int, composer: o_2) = composer.compose(changed) { body() }
}
