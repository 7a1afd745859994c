package app.callback

import androidx.activity.result.ActivityResultCallback
import app.bridge2.DispatchCallback
import googlepay.AddressMode
import handlers.GooglePayResultHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchingCallbackTest {

    @Test
    fun eachKindHandsTheResultToItsBoundMethodAndEqualAdaptersRemoveTheListener() {
        val got = mutableListOf<Any?>()
        val consumer: (Any?) -> Any? = { got += it }
        (DispatchingCallback(consumer, 0) as ActivityResultCallback<Any?>).onActivityResult("consumed")
        val sheet = customersheet.CustomerSheetCallback(config.ConfigSource(mapOf("card" to "Card"))) { got += it }
        for (code in listOf("card", null)) DispatchingCallback(sheet, 1).onResult(customersheet.ResultConverter(code))
        val wallet = GooglePayResultHandler(GooglePayResultHandler.State())
        val paid = AddressMode(true, null)
        assertTrue(runCatching { DispatchingCallback(wallet, 2).onResult(paid) }.exceptionOrNull() is UninitializedPropertyAccessException)
        wallet.state.callback = { result, extra -> got.add(listOf(result, extra)) }
        DispatchingCallback(wallet, 2).onResult(paid)
        val owner = DispatchCallback()
        val payment = paymentresult.InternalPaymentResult("pi_1", null)
        DispatchingCallback(owner, 3).onResult(payment)
        val flag = Md.s_2()
        DispatchingCallback(app.paymentui.compose.CallbackDispatcher(1, flag, Md.s_2::class.java, "f", "f(Z)V", 0, 9), 5).onResult(true)
        assertEquals(listOf("consumed", "Card", null, listOf(paid, null), payment, true), got + owner.results + flag.c.value)

        val listeners = mutableSetOf(DispatchingCallback(owner, 3), DispatchingCallback(consumer, 0))
        assertEquals(DispatchingCallback(owner, 3).hashCode(), DispatchingCallback(owner, 3).hashCode())
        assertNotEquals(DispatchingCallback(owner, 3), DispatchingCallback(DispatchCallback(), 3))
        assertTrue(listeners.remove(DispatchingCallback(owner, 3)) && listeners.remove(DispatchingCallback(consumer, 0)) && listeners.isEmpty())
    }
}
