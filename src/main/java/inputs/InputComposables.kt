package inputs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import inputmodels.InputRowModel
import sections.ActionRow
import y0.compose

/** The sheet's inputs. */
object InputComposables {
    /** The row's label, which calls onLabel when tapped, and its value's field; typing hands the text to onValueChange. */
    @JvmStatic
    fun inputRow(row: InputRowModel, onLabel: () -> Unit, onValueChange: (Any?) -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        Row {
            ActionRow(Modifier, true, row.label) { onLabel() }
            // The label is the field's content description, so accessibility services announce the
            // field by its label. onValueChange gets each new text.
            BasicTextField(row.value, onValueChange, Modifier.semantics { contentDescription = row.label })
        }
    }
}
