package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import app.core.SectionSpec
import config.SectionConfig
import controllers.SectionController
import form.FormElement
import form.FormState
import y0.compose
import y0.o_2

/**
 * Static entry points; unlike the sheet's screens, these pass changed on to compose.
 */
object FormSections {
    /** A section: its title, then each of its fields that is not hidden. */
    @JvmStatic
    fun sectionGroup(enabled: Boolean, spec: SectionSpec, hidden: Set<*>, state: FormState, composer: o_2, changed: Int) =
        composer.compose(changed) {
            Column {
                BasicText(spec.title)
                // Every element goes through ElementRow, which drops those whose identifier is in
                // hidden.
                spec.elements.forEach { ElementRow(enabled, it, hidden, state) }
            }
        }

    @JvmStatic
    fun actionRow(modifier: Modifier, enabled: Boolean, text: String, onClick: () -> Any?, composer: o_2, changed: Int) =
        composer.compose(changed) { ActionRow(modifier, enabled, text, onClick) }
}

/** A row that shows its text and calls [onClick] when tapped while enabled. */
@Composable
fun ActionRow(modifier: Modifier, enabled: Boolean, text: String, onClick: () -> Any?) {
    // A disabled row ignores taps but still shows its text; it is announced as a button.
    Row(modifier.clickable(enabled, role = Role.Button) { onClick() }) { BasicText(text) }
}

/** A field's label and its value in the form, unless the field is hidden; disabled unless [enabled]. */
@Composable
fun ElementRow(enabled: Boolean, element: FormElement, hidden: Set<*>, state: FormState) {
    // hidden is matched by the element's identifier, not by the element itself.
    if (element.identifier in hidden) return
    // Label and value merge into one accessibility node, marked disabled when not enabled.
    Row(Modifier.semantics(mergeDescendants = true) { if (!enabled) disabled() }) {
        BasicText(element.label)
        // A field with no value in the form shows as empty text.
        BasicText(state.values[element.identifier].orEmpty())
    }
}

/** A configured section: its title, then its controller's fields with their values. */
@Composable
fun ConfiguredSection(config: SectionConfig, controller: SectionController, modifier: Modifier, enabled: Boolean) {
    Column(modifier) {
        BasicText(config.title)
        // Nothing is hidden here, so every controller element shows.
        controller.elements.forEach { ElementRow(enabled, it, emptySet<Any>(), controller.state) }
    }
}
