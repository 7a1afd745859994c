package r7

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import paymentsheet.compose.HeaderIconButton
import sections.ActionRow
import y0.compose

/**
 * The sheet's top bar under a generated name: Q(elevation, changed, state, onNavigation, composer,
 * canNavigateBack, enabled): back (or close on the first screen), the title, and edit; the icons
 * act only while enabled. T (DispatchThunk kind 0) takes a context, the tree says no more: its
 * application context.
 */
object f_2 {
    /**
     * Returns the application context, not the context passed in.
     */
    @JvmStatic
    fun T(context: android.content.Context): Any? = context.applicationContext

    @JvmStatic
    fun Q(
        elevation: Float, changed: Int, state: paymentsheet.compose.TopBarState, onNavigation: () -> Any?, composer: y0.o_2, canNavigateBack: Boolean,
        enabled: Boolean,
    ) = composer.compose(0) {
        Row {
            // The first argument is true when there is no way back, so close shows instead of
            // back.
            HeaderIconButton(!canNavigateBack, enabled) { onNavigation() }
            state.title?.let { BasicText(it) }
            // The edit action appears only when the state has an onEdit, and it is disabled
            // together with the other icons.
            state.onEdit?.let { onEdit -> ActionRow(Modifier, enabled, stringResource(resources.R.string.stripe_edit)) { onEdit() } }
        }
    }

    @JvmStatic
    fun H(modifier: androidx.compose.ui.Modifier, testTag: String?, checked: Boolean, label: String, enabled: Boolean, onChange: (Any?) -> Unit, composer: y0.o_2, changed: Int, default: Int) =
        composer.compose(0) {
            // toggleable hands onChange the new value, the opposite of checked, and ignores taps
            // while disabled.
            Row(modifier.toggleable(checked, enabled, Role.Checkbox) { onChange(it) }) {
                BasicText(if (checked) "☑" else "☐")
                BasicText(label)
            }
        }
}
