package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.FinancialConnectionsColors
import theme.FinancialConnectionsTypography
import theme.LocalFinancialConnectionsColors
import theme.LocalFinancialConnectionsTypography

/** The bank-connection theme's current colours and text styles. */
object FinancialConnectionsTheme {
    val colors: FinancialConnectionsColors
        @Composable get() = LocalFinancialConnectionsColors.current

    val typography: FinancialConnectionsTypography
        @Composable get() = LocalFinancialConnectionsTypography.current
}

/** A spinner, marked as an indeterminate progress. */
@Composable
fun LoadingSpinner(modifier: Modifier) {
    // Marked indeterminate so accessibility reports progress without a value; the brand colour
    // fills a circle sized only by the modifier.
    Box(
        modifier
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate }
            .background(FinancialConnectionsTheme.colors.textBrand, CircleShape)
    )
}

/** A pane that is loading: a spinner in its centre. */
@Composable
fun LoadingContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The box has no content, so without this size it measures zero and nothing shows.
        LoadingSpinner(Modifier.size(32.dp))
    }
}

/** Placeholder content shown dimmed while the real content loads. */
@Composable
fun ShimmerEffect(content: @Composable () -> Unit) {
    // Alpha only dims; the content still takes taps.
    Box(Modifier.alpha(0.5f)) { content() }
}
