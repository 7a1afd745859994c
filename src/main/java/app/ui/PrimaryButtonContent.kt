package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c_2
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import paymentsheet.R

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
    // The outer box takes the full width of the given modifier and aligns the button in it.
    Box(
        modifier = c_2.e(modifier, 1.0F),
        contentAlignment = Alignment.Center,
    ) {
        // The button spans full width at the fixed primary-button height from resources.
        TextButton(
            onClick = onClick,
            modifier = c_2.b(
                c_2.e(Modifier, 1.0F),
                dimensionResource(R.dimen.stripe_paymentsheet_primary_button_height),
                1,
            ),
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
