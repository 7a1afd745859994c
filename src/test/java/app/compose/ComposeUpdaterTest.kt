/*
 * Checks that a ComposeUpdater, given a modifier, shape, elevation, three colour values and a
 * content lambda, renders that content inside a real composition. The content prints
 * LocalContentColor, and the expected text shows that the second colour passed, blue, is the one
 * the content sees.
 */
package app.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.Composer
import y0.compose
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class ComposeUpdaterTest {

    @Test
    fun holderAndUpdaterRunTheirComposablesInAComposition() {
        val sheetContent = G0.b_2(1, { composer: Composer, _: Int ->
            composer.compose(0) { BasicText("colour " + LocalContentColor.current.toArgb()) }
        }, false)
        val updater = ComposeUpdater(
            PaymentMethodType(), Modifier, p0.e_2(RectangleShape), 4f,
            Color.White.value.toLong(), Color.Blue.value.toLong(), Color.Gray.value.toLong(), sheetContent, 0,
        )
        val activity = show {
            ComposableLambdaHolder.composableLambda.invoke(currentComposer, 0)
            updater.invoke(o_2.of(currentComposer), 0)
        }
        // A single text shows that only the content lambda produced visible text.
        assertEquals(listOf("colour " + Color.Blue.toArgb()), activity.texts())
    }
}
