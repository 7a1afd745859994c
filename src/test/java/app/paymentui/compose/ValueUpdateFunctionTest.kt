/*
 * Shows a 30 dp Box and checks that ValueUpdateFunction writes the measured height back into its
 * state as dp. It does this both when called from onSizeChanged with kind 1 and from
 * onGloballyPositioned with kind 0.
 */
package app.paymentui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.show
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValueUpdateFunctionTest {

    @Test
    fun storesTheMeasuredHeightInDpForASizeChangeAndForAPlacement() {
        // Both states start at 0 dp, so a value of 30 dp afterwards proves a write happened.
        val sized = mutableStateOf(0.dp)
        val placed = mutableStateOf(0.dp)
        show {
            val onSize = ValueUpdateFunction(LocalDensity.current, sized, 1)
            val onPlaced = ValueUpdateFunction(LocalDensity.current, placed, 0)
            Box(Modifier.height(30.dp).onSizeChanged { onSize(it) }.onGloballyPositioned { onPlaced(it) })
        }
        // Converting the measured pixels back through the same density gives exactly 30 dp.
        assertEquals(30.dp, sized.value)
        assertEquals(30.dp, placed.value)
    }
}
