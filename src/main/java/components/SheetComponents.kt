/*
 * Composable sections for a sheet: an editable field with a done action, a result's icon beside
 * its message, a pair of actions, and a titled text. Each function in SheetComponents takes the
 * composer explicitly and wraps its layout in composer.compose(0), so callers outside a composable
 * can invoke it. TitledText is an ordinary composable. Every callback is passed straight to the
 * row or field that fires it.
 */
package components

import actions.SheetAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import forms.ResultHandler
import graphics.IconSpec
import results.ResultStyle
import sections.ActionRow
import sections.SectionModel
import y0.compose

/** The sheet's sections. */
object SheetComponents {
    /** The section's title and its value's field (typing hands the text to onChange), then done. */
    @JvmStatic
    fun editableSection(section: SectionModel, onChange: (Any?) -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        Column {
            BasicText(section.title)
            // The field's accessibility description is the section title. Each edit goes only to
            // onChange, so the shown text changes only once the caller updates section.value.
            BasicTextField(section.value, onChange, Modifier.semantics { contentDescription = section.title })
            // The done label comes from a string resource, not from the section.
            ActionRow(Modifier, true, stringResource(resources.R.string.stripe_done)) { onDone() }
        }
    }

    /** The result's icon beside its message, in the style's colour. */
    @JvmStatic
    fun resultSection(result: ResultHandler, style: ResultStyle, icon: IconSpec, composer: Composer, changed: Int) = composer.compose(0) {
        Row {
            Image(painterResource(icon.resId), icon.description)
            // The text style sets only the colour, built from style.color; everything else stays
            // the default.
            BasicText(result.message, style = TextStyle(Color(style.color)))
        }
    }

    /** The action and the other choice, each calling its callback. */
    @JvmStatic
    fun actionSection(action: SheetAction, onAction: () -> Unit, onOther: () -> Unit, composer: Composer, changed: Int) = composer.compose(0) {
        Row {
            // Both rows are always enabled, and each click calls only its own callback.
            ActionRow(Modifier, true, action.label) { onAction() }
            ActionRow(Modifier, true, action.otherLabel) { onOther() }
        }
    }
}

/** A title over a text. */
@Composable
fun TitledText(title: String, text: String) {
    Column {
        BasicText(title)
        BasicText(text)
    }
}
