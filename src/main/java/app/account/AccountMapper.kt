package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.form.Form
import app.options.Options
import app.state.AccountState
import resources.R
import sections.ActionRow
import y0.compose
import y0.o_2

/**
 * Holds no state; map only lays out what its arguments give.
 */
object AccountMapper {
    /**
     * The account's form: its title and the account's name, the options (the one at [selected]
     * marked; tapping one selects it), then back and continue, continue only while [canContinue].
     */
    @JvmStatic
    fun map(
        account: AccountState, form: Form, options: Options, canContinue: Boolean, selected: Int, onBack: () -> Any?,
        onSelect: (String) -> Any?, onContinue: () -> Any?, composer: o_2, changed: Int,
    ) = composer.compose(changed) {
        Column {
            BasicText(form.title)
            BasicText(account.name)
            // Only the item at index selected is marked; a selected outside 0 until items.size
            // marks none.
            options.items.forEachIndexed { index, item ->
                BasicText(item, Modifier.selectable(index == selected) { onSelect(item) })
            }
            ActionRow(Modifier, true, stringResource(R.string.back), onBack)
            // Back is always enabled; continue follows canContinue, so it stays shown while
            // disabled.
            ActionRow(Modifier, canContinue, stringResource(R.string.continue_label), onContinue)
        }
    }
}
