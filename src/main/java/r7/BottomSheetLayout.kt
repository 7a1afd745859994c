package r7

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import q7.SheetLayoutInfo
import t0.SheetValue

/**
 * The modal bottom sheet: while its state is expanded, the content at the bottom over the scrim;
 * a tap on the scrim hides the sheet and tells onDismissed.
 */
@Composable
fun BottomSheetLayout(state: Nd.BottomSheetState, layoutInfo: SheetLayoutInfo, modifier: Modifier, onDismissed: () -> Unit, content: G0.b_2) {
    val sheet = state.sheetState
    val scope = rememberCoroutineScope()
    // Any swipe value but Expanded composes nothing, not even the scrim.
    if (sheet.swipeState.currentValue != SheetValue.Expanded) return
    Box(Modifier.fillMaxSize()) {
        // onDismissed runs only after hide() completes; if hide throws or the scope is cancelled,
        // it does not run.
        Box(Modifier.fillMaxSize().background(layoutInfo.scrimColor).clickable { scope.launch { sheet.hide(); onDismissed() } })
        // content must be a composable lambda; anything else fails at this call.
        @Suppress("UNCHECKED_CAST")
        Column(modifier.fillMaxWidth().align(Alignment.BottomCenter)) { (content as @Composable () -> Unit)() }
    }
}
