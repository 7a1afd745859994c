package banners

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sections.ActionRow

/** A banner's text. */
class BannerModel(@JvmField val text: String)

/** Options to choose one of, and the one chosen. */
class BannerSelection(@JvmField val options: List<String>, @JvmField val selected: String?)

/** The banner's text and its action, which calls [onAction]. */
@Composable
fun Banner(banner: BannerModel, actionLabel: String, onAction: () -> Any?) {
    /**
     * The text comes before the action in the row; the action is always enabled and labelled with
     * actionLabel.
     */
    Row {
        BasicText(banner.text)
        ActionRow(Modifier, true, actionLabel, onAction)
    }
}
