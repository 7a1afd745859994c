/*
 * Draws the primary button as a full-width TextButton centered in a Box and hands the label's
 * rendering to TextButtonLabel.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import paymentsheet.R

/**
 * processing and completed are only forwarded to the label; the button itself uses enabled solely
 * to allow or block clicks.
 */
@Composable
internal fun PrimaryButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    shape: p0.e_2,
    border: BorderStroke,
    backgroundColor: Color,
    label: String,
    labelColor: Color,
    labelStyle: TextStyle,
    processing: Boolean,
    completed: Boolean,
) {
    Box(
        modifier = modifier.fillMaxWidth(1.0F),
        contentAlignment = Alignment.Center,
    ) {
        // The dimension resource sets only a minimum height, so a taller label grows the button.
        // disabledBackgroundColor reuses backgroundColor, so disabling leaves the fill unchanged
        // and any disabled look must come from the label.
        TextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(1.0F)
                .defaultMinSize(minHeight = dimensionResource(R.dimen.stripe_paymentsheet_primary_button_height)),
            enabled = enabled,
            shape = shape,
            border = border,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                disabledBackgroundColor = backgroundColor,
            ),
        ) {
            TextButtonLabel(label, labelColor, labelStyle, enabled, processing, completed)
        }
    }
}
