package app.callback

import androidx.activity.result.ActivityResultCallback
import app.bridge2.DispatchCallback
import app.paymentui.compose.CallbackDispatcher
import config.ConfigSource
import customersheet.CustomerSheetCallback
import customersheet.ResultConverter
import googlepay.AddressMode
import handlers.EventListener
import handlers.GooglePayResultHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import paymentresult.InternalPaymentResult

class DispatchingCallbackTest {

    @Test
    fun eachKindHandsTheResultToItsBoundMethod() {
        val got = mutableListOf<Any?>()
        val consumer: (Any?) -> Any? = { got += it }
        (DispatchingCallback(consumer, 0) as ActivityResultCallback<Any?>).onActivityResult("consumed")
        val sheet = CustomerSheetCallback(ConfigSource(mapOf("card" to "Card")), EventListener { got += it })
        DispatchingCallback(sheet, 1).onResult(ResultConverter("card"))
        DispatchingCallback(sheet, 1).onResult(ResultConverter(null))
        val wallet = GooglePayResultHandler(GooglePayResultHandler.State())
        val unset = runCatching { DispatchingCallback(wallet, 2).onResult(AddressMode(true, null)) }.exceptionOrNull()
        assertTrue(unset is UninitializedPropertyAccessException)
        val paid = AddressMode(true, null)
        wallet.state.callback = { result, extra -> got.add(listOf(result, extra)) }
        DispatchingCallback(wallet, 2).onResult(paid)
        val owner = DispatchCallback()
        val payment = InternalPaymentResult("pi_1", null)
        DispatchingCallback(owner, 3).onResult(payment)
        val flag = Md.s_2()
        DispatchingCallback(CallbackDispatcher(1, flag, Md.s_2::class.java, "f", "f(Z)V", 0, 9), 5).onResult(true)
        assertEquals(listOf("consumed", "Card", null, listOf(paid, null)), got)
        assertEquals(listOf(payment), owner.results)
        assertTrue(flag.b && flag.c.value)
    }

    @Test
    fun adaptersOfTheSameMethodAreEqualSoAListenerCanBeRemoved() {
        val owner = DispatchCallback()
        val consumer: (Any?) -> Any? = { it }
        val listeners = mutableSetOf(DispatchingCallback(owner, 3), DispatchingCallback(consumer, 0))
        assertEquals(DispatchingCallback(owner, 3).hashCode(), DispatchingCallback(owner, 3).hashCode())
        assertNotEquals(DispatchingCallback(owner, 3), DispatchingCallback(DispatchCallback(), 3))
        assertTrue(listeners.remove(DispatchingCallback(owner, 3)) && listeners.remove(DispatchingCallback(consumer, 0)))
        assertTrue(listeners.isEmpty())
    }
}
