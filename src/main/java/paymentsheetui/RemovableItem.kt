/*
 * Draws a saved payment method as a bordered row whose "Remove" text is the only clickable part.
 * Whether a press shows a mark depends on the ripple theme in scope when the row is composed: any
 * pressed alpha above zero uses the local indication, and zero means no mark at all.
 */
package paymentsheetui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleTheme
import androidx.compose.material.RippleTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import savedpayments.SavedPaymentMethod

/** A ripple theme that marks no press. */
object NoRippleTheme : RippleTheme {
    /**
     * A zero alpha makes RemovableItemContent pass a null indication, so presses on "Remove" draw
     * nothing while this theme is provided.
     */
    override fun pressedAlpha() = 0f
}

/**
 * A saved payment method in its border (wider when selected) with a remove button that works
 * while enabled; presses show the ripple theme's mark, none under NoRippleTheme.
 */
@Composable
fun RemovableItemContent(isEnabled: Boolean, borderColor: Color, isSelected: Boolean, onRemove: () -> Unit, item: SavedPaymentMethod) {
    // The local indication is kept only when the alpha is above zero. An alpha of 0f, as
    // NoRippleTheme returns, or anything lower gives null.
    val indication = if (LocalRippleTheme.current.pressedAlpha() > 0f) LocalIndication.current else null
    // The selected semantics carries isSelected to accessibility services, separately from the 2dp
    // or 1dp border that shows it on screen.
    Row(
        Modifier.fillMaxWidth()
            .semantics { selected = isSelected }
            .border(if (isSelected) 2.dp else 1.dp, borderColor, RoundedCornerShape(8.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(item.displayName)
        // remember keeps one interaction source across recompositions, and onRemove fires only
        // while isEnabled is true.
        Text(
            "Remove",
            Modifier.clickable(remember { MutableInteractionSource() }, indication, isEnabled, role = Role.Button, onClick = onRemove)
        )
    }
}
