package cards

import androidx.compose.ui.Modifier
import forms.AccountFormField
import forms.ItemList
import sections.ActionRow
import y0.compose

/** The account list's header item (kind 0): nothing in the tree tells what it shows, so it shows nothing. */
class HeaderContent(private val list: ItemList, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Draws nothing; every argument is ignored and Unit returned.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** One account row of the list: its id, and a click hands the account to the callback. */
class RowContent(private val kind: Int, private val rows: List<AccountFormField>, private val onClick: (Any?) -> Any?) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index must be an Int within rows, or this throws. A click hands over the whole
        // field, not just its account id.
        val row = rows[index as Int]
        (composer as y0.o_2).compose(0) { ActionRow(Modifier, true, row.accountId) { onClick(row) } }
        return Unit
    }
}
