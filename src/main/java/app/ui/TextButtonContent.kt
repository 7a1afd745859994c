/*
 * Renders a button label through ButtonLabel and passes every flag through unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import components.ButtonLabel

@Composable
internal fun RowScope.TextButtonLabel(
    text: String,
    color: Color,
    style: TextStyle,
    enabled: Boolean,
    processing: Boolean,
    completed: Boolean,
) {
    // Only the color's alpha is replaced, using the ambient LocalContentAlpha, so the enclosing
    // button's content alpha overrides the caller's.
    ButtonLabel(
        text,
        color.copy(alpha = LocalContentAlpha.current),
        style,
        enabled,
        processing,
        completed,
    )
}
