package paymentsheet.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import sheet.ItemEntry
import sheet.TabItem
import y0.compose

/**
 * The shadow and the border share this shape, so both follow the same corners.
 */
private val TabShape = RoundedCornerShape(6.dp)

/**
 * A tab, bordered in blue while selected: the primary one raised by its elevation, the secondary
 * one flat. Tapping it, when enabled, calls back with the selection it asks for.
 */
@Composable
fun Tab(elevation: Float, enabled: Boolean, selected: Boolean, onSelect: (Any?) -> Any?, modifier: Modifier, primary: Boolean) {
    // The shadow comes before the border, so it sits under the outline. The 48dp floor keeps the
    // touch target usable even with no content. The callback gets !selected, so tapping a selected
    // tab asks to deselect it.
    Box(
        modifier
            .then(if (primary) Modifier.shadow(elevation.dp, TabShape) else Modifier)
            .border(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF0074D4) else Color.LightGray, TabShape)
            .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
            .selectable(selected, enabled = enabled, role = Role.Tab) { onSelect.invoke(!selected) },
    )
}

/**
 * A form tab: its label as a header, its field (each change and the done key called back with the
 * text), and a done footer that calls onFinish; the spacing parts them.
 */
@Composable
fun FormTab(item: TabItem, spacing: Float, showHeader: Boolean, enabled: Boolean, showFooter: Boolean, onFinish: () -> Any?, onChange: (Any?) -> Any?, onSubmit: (Any?) -> Any?, modifier: Modifier) {
    // The spacing is placed only between the parts that are shown.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        if (showHeader) BasicText(item.label)
        // The field shows item.value, so typed text appears only after the caller passes back an
        // updated item. onSubmit also receives item.value, not the raw keystrokes.
        BasicTextField(
            item.value, { onChange.invoke(it) }, enabled = enabled, singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit.invoke(item.value) }),
        )
        if (showFooter) {
            // Like the field, the footer ignores taps while disabled.
            BasicText(stringResource(resources.R.string.stripe_done), Modifier.clickable(enabled, role = Role.Button) { onFinish.invoke() })
        }
    }
}

/**
 * A saved item: its label, which selects it (a loaded selection of the item to onSelect); its
 * action, when shown, hands the entry's action to onAction; a divider of the given thickness below.
 */
@Composable
fun ItemTab(entry: ItemEntry, thickness: Float, enabled: Boolean, showDivider: Boolean, showAction: Boolean, onAction: (Any?) -> Any?, onSelect: (Any?) -> Any?, modifier: Modifier) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Selection and action use the same wrapper, told apart only by its last argument.
            BasicText(entry.item.label, Modifier.clickable(enabled, role = Role.Button) { SheetCallbackLambda(onSelect, entry, 1).invoke() })
            if (showAction) {
                BasicText(entry.action.label, Modifier.clickable(enabled, role = Role.Button) { SheetCallbackLambda(onAction, entry, 0).invoke() })
            }
        }
        // The divider spans the full width and is thickness dp tall.
        if (showDivider) Box(Modifier.fillMaxWidth().height(thickness.dp).background(Color.LightGray))
    }
}

/** A button with the given padding around it that calls onClick when enabled. */
@Composable
fun SpacedTab(spacing: Float, enabled: Boolean, onClick: () -> Any?, modifier: Modifier) {
    // Padding comes before the size floor and the click area. The padding itself is not clickable,
    // and the 48dp minimum applies inside it.
    Box(modifier.padding(spacing.dp).sizeIn(minWidth = 48.dp, minHeight = 48.dp).clickable(enabled, role = Role.Button) { onClick.invoke() })
}

/** The tabs under the names the compiled glue calls. */
object TabComposables {
    /**
     * A null modifier falls back to the empty Modifier in every entry point.
     */
    @JvmStatic
    fun primaryTab(elevation: Float, isEnabled: Boolean, selected: Boolean, onSelect: (Any?) -> Any?, modifier: Modifier?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) { Tab(elevation, isEnabled, selected, onSelect, modifier ?: Modifier, true) }

    /**
     * This is the same as primaryTab except that the tab has no shadow.
     */
    @JvmStatic
    fun secondaryTab(elevation: Float, isEnabled: Boolean, selected: Boolean, onSelect: (Any?) -> Any?, modifier: Modifier?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) { Tab(elevation, isEnabled, selected, onSelect, modifier ?: Modifier, false) }

    @JvmStatic
    fun formTab(item: TabItem, spacing: Float, showHeader: Boolean, isEnabled: Boolean, showFooter: Boolean, onFinish: () -> Any?, onChange: (Any?) -> Any?, onSubmit: (Any?) -> Any?, modifier: Modifier?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) { FormTab(item, spacing, showHeader, isEnabled, showFooter, onFinish, onChange, onSubmit, modifier ?: Modifier) }

    @JvmStatic
    fun itemTab(entry: ItemEntry, thickness: Float, isEnabled: Boolean, showDivider: Boolean, showAction: Boolean, onAction: (Any?) -> Any?, onSelect: (Any?) -> Any?, modifier: Modifier?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) { ItemTab(entry, thickness, isEnabled, showDivider, showAction, onAction, onSelect, modifier ?: Modifier) }

    @JvmStatic
    fun spacedTab(spacing: Float, enabled: Boolean, onClick: () -> Any?, modifier: Modifier?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) { SpacedTab(spacing, enabled, onClick, modifier ?: Modifier) }
}
