/*
 * Renders the primary button in a Robolectric activity and checks its width, minimum height, click
 * callback and label alpha. The enabled flag is Compose state, so setting it recomposes the
 * button. idle() must run before the label is read again, or the old layout would still be
 * measured.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.textLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrimaryButtonContentTest {

    @Test
    fun showsAFullWidthButtonOfTheMinimumHeightThatCallsOnClickWithTheLabelAtItsContentAlpha() {
        var clicks = 0
        var enabled by mutableStateOf(true)
        val activity = show {
            PrimaryButtonContent(
                Modifier, { clicks++ }, enabled, p0.e_2(RoundedCornerShape(4.dp)), BorderStroke(1.dp, Color.Black),
                Color.Blue, "Pay", Color.White.copy(alpha = 0.2f), TextStyle.Default, processing = false, completed = false,
            )
        }
        // The button is found by its Button role, because its label is a separate text node.
        val button = activity.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        val density = activity.resources.displayMetrics.density
        assertEquals(activity.window.decorView.width, button.boundsInRoot.width.toInt())
        // Minimum height is 48 dp, turned into pixels with the display density.
        assert(button.boundsInRoot.height >= 48 * density)
        // The colour passed in has alpha 0.2, yet the laid-out label has alpha 1 while enabled.
        // The button sets the label alpha itself.
        assertEquals(1f, activity.node("Pay").textLayout().layoutInput.style.color.alpha)

        button.click()
        assertEquals(1, clicks)

        enabled = false
        idle()
        // Once disabled, the label alpha drops to 0.38. The tolerance absorbs float rounding.
        assertEquals(0.38f, activity.node("Pay").textLayout().layoutInput.style.color.alpha, 0.001f)
    }

}
