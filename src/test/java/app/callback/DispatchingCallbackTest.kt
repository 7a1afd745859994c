/*
 * Builds DispatchingCallback adapters of five kinds, where the integer passed at construction
 * decides which bound method of the target receives the result. Every delivered value is collected
 * into got.
 */
package app.callback

import androidx.activity.result.ActivityResultCallback
import app.bridge2.DispatchCallback
import googlepay.AddressMode
import handlers.GooglePayResultHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class DispatchingCallbackTest {

    @Test
    fun eachKindHandsTheResultToItsBoundMethodAndEqualAdaptersRemoveTheListener() {
        val got = mutableListOf<Any?>()
        val consumer: (Any?) -> Any? = { got += it }
        (DispatchingCallback(consumer, 0) as ActivityResultCallback<Any?>).onActivityResult("consumed")
        val sheet = customersheet.CustomerSheetCallback(config.ConfigSource(mapOf("card" to "Card"))) { got += it }
        DispatchingCallback(sheet, 1).onResult(customersheet.ResultConverter("card"))
        val wallet = GooglePayResultHandler(GooglePayResultHandler.State())
        val paid = AddressMode(true, null)
        // Delivering to the wallet handler before its state callback is set throws
        // UninitializedPropertyAccessException; the test records that as true and delivers again
        // after assigning the callback.
        got += runCatching { DispatchingCallback(wallet, 2).onResult(paid) }.exceptionOrNull() is UninitializedPropertyAccessException
        wallet.state.callback = { result, extra -> got.add(listOf(result, extra)) }
        DispatchingCallback(wallet, 2).onResult(paid)
        val owner = DispatchCallback()
        DispatchingCallback(owner, 3).onResult(paymentresult.InternalPaymentResult("pi_1", null))
        val flag = Md.s_2()
        DispatchingCallback(app.paymentui.compose.CallbackDispatcher(1, flag, Md.s_2::class.java, "f", "f(Z)V", 0, 9), 5).onResult(true)
        // Adapters built from the same target and kind are equal, so removing fresh copies empties
        // the set.
        val listeners = mutableSetOf(DispatchingCallback(owner, 3), DispatchingCallback(consumer, 0))
        listeners -= setOf(DispatchingCallback(owner, 3), DispatchingCallback(consumer, 0))
        // One assertion checks all deliveries in order, then the payment id stored on owner, the
        // flag set by kind 5 and the emptied listener set.
        assertEquals(listOf("consumed", "Card", true, listOf(paid, null), "pi_1", true, true), got + owner.results.map { it.intentId } + flag.c.value + listeners.isEmpty())
    }
}
