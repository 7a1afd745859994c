/*
 * Robolectric tests for payment sheet Compose pieces and for StateUpdateCollector. The first and
 * third tests compose content with show and read the semantics tree for text, content descriptions
 * and clicks. The second runs sheet values through the collector and checks that only the visible
 * flag of the held ScreenState changes, with a pending state taking priority over the sheet.
 */
package app.paymentsheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.compose.click
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.texts
import app.model.SheetModel
import app.pending.PendingState
import app.sheetstate.SheetState
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentsheet.compose.CloseButtonContent
import paymentsheet.compose.ComposableSingletons
import paymentsheet.compose.PreviewLambdas
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class SheetContentTest {

    @Test
    fun closeIconsAndTheHeaderSingletonsShowTheirIconsWithTheirDescriptions() {
        val activity = show {
            Column {
                // Each content lambda is invoked directly with the current composer and a changed
                // mask of 0, inside one Column.
                CloseIconContent(Color.Red.value.toLong()).invoke(o_2.of(currentComposer), 0)
                CloseButtonContent.INSTANCE.invoke(o_2.of(currentComposer), 0)
                ComposableSingletons.ComposableLambdaSecondary.invoke(currentComposer, 0)
                PreviewLambdas.ComposableContent.invoke(currentComposer, 0)
            }
        }
        // Four calls yield five descriptions, so one of them shows two icons; order follows the
        // tree. mapNotNull skips nodes without a description, and single() would throw on a node
        // with several.
        assertEquals(
            listOf("Close", "Close", "Back", "Close", "Back"),
            activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.single() },
        )
    }

    @Test
    fun stateUpdatesRecomputeOnlyTheVisibleFlagPendingStateFirst() {
        val holder = SheetStateHolder(MutableStateFlow<Any?>(ScreenState("Checkout", false, "Enter card", false, "Pay", null)))
        // The collector is run as a suspending function on a one-element flow, and the visible
        // flag is read back from the holder.
        fun update(sheet: SheetState?): Boolean {
            @Suppress("UNCHECKED_CAST")
            val action = StateUpdateCollector(holder, null) as suspend (SheetState?) -> Unit
            runBlocking { flowOf(sheet).collect { action(it) } }
            return (holder.state.value as ScreenState).visible
        }
        // A sheet value while not closed and nothing pending makes the screen visible. A null
        // sheet hides it again.
        assertEquals(true, update(SheetState("Card")))
        assertEquals(false, update(null))
        // In the six-bit mask 0b110111 only bit 3 is clear. So only the fourth argument, true, is
        // applied, setting closed, and the other fields keep their current values.
        holder.state.value = ScreenState.copy(holder.state.value as ScreenState, null, false, null, true, null, null, 0b110111)
        // With closed set, a sheet value no longer makes the screen visible.
        assertEquals(false, update(SheetState("Card")))
        holder.pending = PendingState(true)
        // A pending state makes the screen visible even with a null sheet, and it outranks the
        // closed flag.
        assertEquals(true, update(null))
        val screen = holder.state.value as ScreenState
        // Title, message, closed, pay label and error survive all four updates unchanged.
        assertEquals(listOf("Checkout", "Enter card", true, "Pay", null), listOf(screen.title, screen.message, screen.closed, screen.payLabel, screen.error))
    }

    @Test
    fun sheetContentShowsTheHeaderWithCloseAndTheBodyWithPayAndBackEachCallingBack() {
        val calls = mutableListOf<String>()
        // Each action records its name when invoked, so calls shows which callback ran and in what
        // order.
        fun action(name: String) = object : () -> Any? {
            override fun invoke(): Any? = calls.add(name)
        }
        val content = PaymentSheetContent(h0.y0_2(ScrollState(0)), SheetModel("Card"), action("close"), ScreenState("Checkout", true, "Enter card", false, "Pay 5.00", null), action("pay"), action("back"))
        val activity = show { content.invoke(o_2.of(currentComposer), 0) }
        assertEquals(listOf("Card", "Enter card", "Pay 5.00", "Back"), activity.texts())
        // The close control has no text, so it is found by its "Close" description.
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }.click()
        listOf("Pay 5.00", "Back").forEach { activity.node(it).click() }
        // Each click fires only its own callback, once, in click order.
        assertEquals(listOf("close", "pay", "back"), calls)
    }
}
