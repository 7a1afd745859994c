package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cardmodels.CardModel
import sections.ActionRow
import y0.compose

/** The sheet's cards. */
object CardComposables {
    /** The card's title, which calls onClick when tapped, over its action, which calls onAction. */
    @JvmStatic
    fun actionCard(card: CardModel, onClick: () -> Unit, onAction: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        // Title above action, both always enabled; each tap calls only its own callback. The
        // changed flag is not passed on.
        Column {
            ActionRow(Modifier, true, card.title) { onClick() }
            ActionRow(Modifier, true, card.actionLabel) { onAction() }
        }
    }
}
