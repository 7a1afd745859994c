package material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import composable.ComposableLambda
import runtime.Composer
import y0.compose

/** Material's padded slot (not served), as a plain stand-in: the body inside the padding. */
class PaddedContent(private val padding: PaddingValues, private val body: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose(changed) {
        Box(Modifier.padding(padding)) { body.invoke(currentComposer, 0) }
    }
}
