package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.res.stringResource
import resources.R
import y0.compose
import y0.o_2

/**
 * defaultContent ignores its RowScope and shows only the localized continue label; label shows its
 * text exactly as given.
 */
object ButtonContent {
    /** A button's content when it is given no label: the word continue. */
    @JvmStatic
    fun defaultContent(scope: RowScope, composer: o_2, changed: Int) =
        composer.compose(changed) { BasicText(stringResource(R.string.continue_label)) }

    /** A button's content: its label. */
    @JvmStatic
    fun label(text: String, composer: o_2, changed: Int) = composer.compose(changed) { BasicText(text) }
}
