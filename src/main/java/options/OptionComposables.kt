package options

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import paymentsheet.compose.PaymentOption
import y0.compose

/**
 * A payment option: a mark of the given size, blue while selected, and its label when shown, in a
 * row or, as a tile, one above the other; tapping it selects it.
 */
@Composable
fun OptionRow(label: String, selected: Boolean, showLabel: Boolean, size: Float, onSelect: () -> Any?, tile: Boolean) {
    // Marks the option as a radio button for accessibility. A tap calls onSelect even when the
    // option is already selected.
    val modifier = Modifier.selectable(selected, role = Role.RadioButton) { onSelect() }
    val content = @Composable {
        // Blue while selected, light gray otherwise; size is in dp.
        Box(Modifier.size(size.dp).background(if (selected) Color(0xFF0074D4) else Color.LightGray))
        if (showLabel) BasicText(label)
    }
    // The content is the same either way, and only the arrangement and alignment change.
    if (tile) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) { content() }
    } else {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) { content() }
    }
}

/** An amount in minor units shown with its decimal places; tapping it, when enabled, calls onClick. */
@Composable
fun AmountRow(decimals: Int, enabled: Boolean, amount: Long, onClick: () -> Any?) {
    // The amount is in minor units: 12345 with 2 decimals shows "123.45", and 500 with 2 shows
    // "5.00". toPlainString never writes an exponent, so 5 with -2 shows "500". While disabled,
    // taps do not reach onClick.
    BasicText(BigDecimal.valueOf(amount, decimals).toPlainString(), Modifier.clickable(enabled, role = Role.Button) { onClick() })
}

/** The option composables under the names and argument orders the compiled glue calls. */
object OptionComposables {
    /**
     * Parameter orders differ from OptionRow, and changed is not passed on, so always call by name
     * here.
     */
    @JvmStatic
    fun optionRow(size: Float, changed: Int, option: PaymentOption, onSelect: () -> Any?, composer: runtime.Composer, isSelected: Boolean, showLabel: Boolean) =
        composer.compose(0) { OptionRow(option.label, isSelected, showLabel, size, onSelect, false) }

    @JvmStatic
    fun optionTile(size: Float, changed: Int, option: PaymentOption, onSelect: () -> Any?, composer: runtime.Composer, isSelected: Boolean, showLabel: Boolean) =
        composer.compose(0) { OptionRow(option.label, isSelected, showLabel, size, onSelect, true) }

    @JvmStatic
    fun amountRow(decimals: Int, isEnabled: Boolean, amount: Long, onClick: () -> Any?, composer: runtime.Composer, changed: Int) =
        composer.compose(0) { AmountRow(decimals, isEnabled, amount, onClick) }
}
