package screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.paymentsheet.ScreenBody
import app.paymentsheet.ScreenHeader
import app.paymentsheet.ScreenState
import app.paymentsheet.SheetButtons
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import forms.FormValues
import layout.LayoutState
import layout.SheetLayout
import model.ScreenModel
import options.OptionRow
import sections.ActionRow
import selection.PaymentSelection
import state.SheetCallbacks
import state.SheetStateHolder
import states.SheetEvent
import widgets.WidgetTheme
import y0.compose

/**
 * The sheet host: the screen's header, the current and the saved selection (tapping one hands it
 * to onSelect), the form's values, the event (tapping it hands it to onEvent); back goes to the
 * view model.
 */
@Composable
fun SheetHost(
    viewModel: Any?, selection: PaymentSelection?, holder: SheetStateHolder, callbacks: SheetCallbacks,
    saved: PaymentSelection?, values: FormValues?, event: SheetEvent?, modifier: Modifier,
) {
    // The cast fails if the holder's state is anything but a ScreenState.
    val screen = holder.state.collectAsState().value as ScreenState
    Column(modifier) {
        ScreenHeader(screen)
        // Null selections drop out and equal ones show once; a row counts as selected only when it
        // is the very same object as selection.
        listOfNotNull(selection, saved).distinct().forEach { option ->
            OptionRow(option.label, option === selection, true, 24f, { callbacks.onSelect(option) }, false)
        }
        // Each form value shows as "name: value"; with no values, no rows appear.
        values?.values?.forEach { (name, value) -> BasicText("$name: $value") }
        // With no event, nothing is shown and there is nothing to tap.
        event?.let { BasicText(it.label, Modifier.clickable(role = Role.Button) { callbacks.onEvent(it) }) }
    }
    // Back is intercepted only for a BaseSheetViewModel; for anything else the usual back handling
    // goes on.
    BackHandler(viewModel is BaseSheetViewModel) { (viewModel as? BaseSheetViewModel)?.handleBackPressed() }
}

/** The sheet's body: the screen's body and the pay and back buttons, in the corner radius and layout given. */
@Composable
fun SheetBody(holder: SheetStateHolder, onPay: () -> Any?, onBack: () -> Any?, cornerRadius: Float, modifier: Modifier, layout: SheetLayout) {
    val screen = holder.state.collectAsState().value as ScreenState
    Column(modifier) {
        ScreenBody(screen)
        // The buttons sit side by side only in the horizontal layout; cornerRadius is taken as dp,
        // e.g. 12f becomes a 12.dp rounded shape.
        SheetButtons(screen.payLabel, onPay, onBack, RoundedCornerShape(cornerRadius.dp), layout == SheetLayout.Horizontal)
    }
}

/** The sheet's screens under the names the compiled glue calls. */
object SheetScreens {
    @JvmStatic
    fun sheetHost(
        viewModel: Any?, selection: PaymentSelection?, holder: SheetStateHolder, callbacks: SheetCallbacks,
        saved: PaymentSelection?, values: FormValues?, event: SheetEvent?, composer: runtime.Composer, changed: Int,
    ) = composer.compose(0) { SheetHost(viewModel, selection, holder, callbacks, saved, values, event, Modifier) }

    @JvmStatic
    fun sheetHostWithModifier(
        viewModel: Any?, selection: PaymentSelection?, holder: SheetStateHolder, callbacks: SheetCallbacks,
        saved: PaymentSelection?, values: FormValues?, event: SheetEvent?, modifier: Modifier?, composer: runtime.Composer, changed: Int,
    ) = composer.compose(0) { SheetHost(viewModel, selection, holder, callbacks, saved, values, event, modifier ?: Modifier) }

    @JvmStatic
    fun sheetBody(
        holder: SheetStateHolder, callbacks: SheetCallbacks?, onPay: () -> Any?, onBack: () -> Any?, cornerRadius: Float,
        modifier: Modifier?, layout: SheetLayout, composer: runtime.Composer, changed: Int,
    ) = composer.compose(0) { SheetBody(holder, onPay, onBack, cornerRadius, modifier ?: Modifier, layout) }

    /** The screen's title in the theme's text colour, padded as its layout says. */
    @JvmStatic
    fun sheetScreen(model: ScreenModel, theme: WidgetTheme, layout: LayoutState, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.compose(0) { BasicText(model.title, Modifier.padding(layout.padding.dp), TextStyle(Color(theme.textColor))) }

    /** The screen's title in the theme's text colour, then its action, which calls onAction. */
    @JvmStatic
    fun sheetScreenWithAction(model: ScreenModel, theme: WidgetTheme, onAction: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.compose(0) {
            Column {
                BasicText(model.title, style = TextStyle(Color(theme.textColor)))
                // The action row appears only when the model has an action label.
                model.actionLabel?.let { ActionRow(Modifier, true, it) { onAction() } }
            }
        }
}
