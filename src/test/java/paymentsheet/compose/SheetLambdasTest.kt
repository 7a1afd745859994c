/*
 * Renders composable lambda objects from the payment sheet together in one Column, each built with
 * fixed arguments and with callbacks that write into calls. The test then checks the visible texts
 * in composition order. It also checks the calls that clicks, tab actions and a text edit produce.
 * A single ScreenState, wrapped in holder, feeds several lambdas, so its title, message, pay text
 * and error appear more than once. label reduces the recorded sheet models to their label strings
 * so the final call list compares as plain values.
 */
package paymentsheet.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.compose.click
import app.compose.idle
import app.compose.node
import app.compose.nodes
import app.compose.show
import app.compose.texts
import app.paymentsheet.ScreenActionHandler
import app.paymentsheet.ScreenState
import elements.ElementState
import fieldstate.FieldState
import forms.FormValues
import input.InputConfig
import layout.SheetLayout
import layouts.ContentScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selection.PaymentSelection
import sheet.ItemEntry
import sheet.SheetAction
import sheet.TabItem
import state.SheetCallbacks
import state.SheetStateHolder
import states.LoadedSheetState
import states.SheetEvent
import y0.o_2

@RunWith(RobolectricTestRunner::class)
class SheetLambdasTest {
    /**
     * Ordered log of every callback: callback records a name-to-value pair, action records only
     * the name.
     */
    private val calls = mutableListOf<Any?>()
    private fun callback(name: String) = object : (Any?) -> Any? {
        override fun invoke(value: Any?): Any? = calls.add(name to value)
    }
    private fun action(name: String) = object : () -> Any? {
        override fun invoke(): Any? = calls.add(name)
    }
    /**
     * Recurses into a pair's second value, so "select" paired with a LoadedSheetState becomes
     * "select" to "loaded Visa 4242"; values it doesn't know, such as true or "456", pass through
     * unchanged.
     */
    private fun label(value: Any?): Any? = when (value) {
        is Pair<*, *> -> value.first to label(value.second)
        is SheetAction -> value.label
        is LoadedSheetState -> "loaded " + value.item.label
        is PaymentSelection -> value.label
        is SheetEvent -> value.label
        else -> value
    }
    /**
     * Fields in order: title, a flag, message, a flag, pay label, error; "Checkout", "Enter your
     * card", "Card declined" and "Pay 10.00" all reappear in the expected texts.
     */
    private val screen = ScreenState("Checkout", true, "Enter your card", false, "Pay 10.00", "Card declined")
    /**
     * Shared by SheetBodyLambda and SheetHostLambda, so both render from the same screen state.
     */
    private val holder = SheetStateHolder(MutableStateFlow<Any?>(screen))

    @Test
    fun restartLambdasShowTheirComposablesWithTheirArgumentsAndCallBack() {
        val entry = ItemEntry(PaymentOption("Visa 4242"), SheetAction("Remove"))
        val card = PaymentSelection("Card")
        // Several classes appear with different argument lists, such as the three
        // PaymentOptionLambda entries, and each is expected to render its own variant.
        val lambdas = listOf(
            ScreenActionHandler(screen, 0, 0), ScreenActionHandler(screen, 0, 1),
            ContentLambda(4f, true, false, callback("primary"), null, 0, 0),
            FormLambda(TabItem("Name", "Ann"), 8f, true, true, true, action("finish"), callback("change"), callback("submit"), null, 0),
            PaymentOptionLambda(PaymentOption("Bank"), true, true, action("bank"), 24f, 0),
            PaymentOptionLambda(PaymentOption("Wallet"), false, true, 24f, action("wallet"), 0, 1),
            PaymentOptionLambda("Add", false, false, 24f, action("add"), 0, 2),
            ScreenContentLambda(entry, 1f, true, true, true, callback("action"), callback("select"), null, 0, 1),
            AmountLambda(2, true, 1050L, action("amount"), 0),
            SpacedContentLambda(4f, false, action("spaced"), null, 0),
            SheetBodyLambda(holder, null, action("pay"), action("back"), 6f, null, SheetLayout.Horizontal, 0),
            SheetHostLambda(null, card, holder, SheetCallbacks({ calls.add(it) }, { calls.add(it) }),
                PaymentSelection("Saved"), FormValues(mapOf("email" to "a@b.c")), SheetEvent("Retry"), 0),
        )
        val activity = show {
            Column {
                // Every lambda is invoked with the current composer and 0, inside the same Column,
                // so their texts follow one after another in list order.
                lambdas.forEach { it.invoke(o_2.of(currentComposer), 0) }
                // These two need the ColumnScope given as this, so they are built inside the
                // composition rather than in the list above.
                SheetHostModifierLambda(ContentScope.of(this), "Number", callback("number"), FieldState("Number", ""),
                    CloseButtonContent.INSTANCE, InputConfig("1234 5678"), action("focus"), action("done"), 0, 1).invoke(o_2.of(currentComposer), 0)
                SheetHostModifierLambda(ContentScope.of(this), FieldState("Expiry", "12/30"), FieldState("CVC", "123"), callback("expiry"),
                    action("expiryDone"), callback("cvc"), action("cvcDone"), ElementState("Invalid CVC"), 0, 2).invoke(o_2.of(currentComposer), 0)
            }
        }
        assertEquals(
            listOf("Checkout", "Enter your card", "Card declined", "Name", "Done", "Bank", "Wallet", "Visa 4242", "Remove", "10.50",
                "Enter your card", "Card declined", "Pay 10.00", "Back", "Checkout", "Card", "Saved", "email: a@b.c", "Retry", "1234 5678", "Invalid CVC"),
            activity.texts(),
        )
        // Each click goes to the node carrying that text; the expected calls below follow this
        // same order.
        listOf("Done", "Bank", "Wallet", "Remove", "Visa 4242", "10.50", "Pay 10.00", "Back", "Saved", "Retry").forEach { activity.node(it).click() }
        // Tab nodes are found by role and their OnClick action is run directly; the only entry
        // this adds is "primary" to true, from ContentLambda's callback.
        activity.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.forEach { it.config[SemanticsActions.OnClick].action!!() }
        // The CVC field is found by content description and given "456" through SetText, which
        // reaches callback("cvc").
        activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("CVC") }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("456"))
        idle()
        // "Saved" and "Retry" are recorded through the SheetCallbacks lambdas, which add their
        // argument directly; label then reduces those objects to their labels.
        assertEquals(
            listOf("finish", "bank", "wallet", "action" to "Remove", "select" to "loaded Visa 4242", "amount", "pay", "back", "Saved", "Retry",
                "primary" to true, "cvc" to "456"),
            calls.map(::label),
        )
    }
}
