package components

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/**
 * The primary button's label: the text in its colour and style, marked as in progress while
 * processing; once completed, a check mark stands in its place.
 */
@Composable
fun ButtonLabel(
    text: String,
    color: Color,
    style: TextStyle,
    enabled: Boolean,
    processing: Boolean,
    completed: Boolean,
) {
    // Completed shows the check even while processing. The progress mark is semantics only and
    // changes nothing visible. The colour given overrides the style's colour.
    BasicText(
        text = if (completed) "\u2713" else text,
        modifier = if (processing) Modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate } else Modifier,
        style = style.merge(TextStyle(color = color)),
    )
}
