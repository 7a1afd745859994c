package paymentsheet.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** The header's close (or back) icon as a button: tapping it while enabled calls [onClick]. */
@Composable
fun HeaderIconButton(close: Boolean, enabled: Boolean = true, onClick: () -> Any?) {
    // When close is true the main icon is shown, otherwise the back icon. While disabled, the box
    // ignores taps.
    Box(Modifier.clickable(enabled, role = Role.Button) { onClick() }) {
        (if (close) ComposableSingletons.ComposableLambdaMain else ComposableSingletons.ComposableLambdaSecondary).invoke(currentComposer, 0)
    }
}
