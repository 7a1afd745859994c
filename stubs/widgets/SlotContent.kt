package widgets

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import composable.ComposableLambda
import runtime.Composer
import y0.compose

/** Material's dialog slot (not served): kind 2 is the title, at full alpha; the text takes 0.74 (medium). */
class SlotContent(private val slot: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose(changed) {
        CompositionLocalProvider(LocalContentAlpha provides if (kind == 2) 1f else 0.74f) { slot.invoke(currentComposer, 0) }
    }
}
