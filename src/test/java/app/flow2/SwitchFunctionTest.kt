/*
 * Calls SwitchFunction with each id on two arguments and checks the result, so each id stands for
 * its own two-argument function: field-state checks and entry building, list and map lookups,
 * intrinsic widths, coroutine-context folds and HTTP connection setup. The fold ids are passed to
 * CoroutineContext.fold directly. Id 14 runs against a loopback server that records each request
 * it receives.
 */
package app.flow2

import androidx.compose.ui.layout.IntrinsicMeasurable
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.uicore.elements.FieldError
import com.stripe.android.uicore.elements.TextFieldStateConstants
import com.stripe.android.uicore.forms.FormFieldEntry
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SwitchFunctionTest {
    /**
     * A fresh SwitchFunction is built for each call, and the id alone picks the behaviour.
     */
    private fun call(id: Int, p1: Any?, p2: Any?) = SwitchFunction(id).invoke(p1, p2)

    @Test
    fun fieldTransformsCombineTheirTwoValues() {
        assertEquals(3, call(0, 2, null))
        val incomplete = TextFieldStateConstants.Error.Incomplete(android.R.string.untitled)
        // For these ids, an Incomplete error with false yields true, and with true it yields
        // false.
        for (id in listOf(1, 4, 15, 20)) {
            assertEquals(true, call(id, incomplete, false))
            assertEquals(false, call(id, incomplete, true))
        }
        // Ids 2 and 5 give a FieldError carrying the error's message only when the first argument
        // is true and the state is an error; a Valid.Full state gives null.
        for (id in listOf(2, 5)) {
            assertEquals(android.R.string.untitled, (call(id, true, incomplete) as FieldError).errorMessage)
            assertNull(call(id, false, incomplete))
            assertNull(call(id, true, TextFieldStateConstants.Valid.Full))
        }
        // Id 19 takes the text first and the flag second, the reverse of the ids above.
        for (id in listOf(3, 6, 8, 10, 16, 17, 21)) assertEquals(FormFieldEntry("4242", true), call(id, true, "4242"))
        assertEquals(FormFieldEntry("4242", false), call(19, "4242", false))
        // Id 7 returns the list's first brand, or the second argument when the list is empty.
        assertEquals(CardBrand.Visa, call(7, listOf(CardBrand.Visa, CardBrand.MasterCard), CardBrand.Unknown))
        assertEquals(CardBrand.Unknown, call(7, emptyList<Any>(), CardBrand.Unknown))
        assertEquals("true", call(9, true, true))
        assertEquals("false", call(9, true, false))
        assertEquals("state of 12", call(18, "12", Md.F0_2 { "state of $it" }))
        assertEquals("shown", call(22, gd.b_2("shown"), hc.l_2(hc.j(true))))
        assertNull(call(22, gd.b_2("shown"), hc.l_2(hc.j(false))))
        assertNull(call(22, null, hc.l_2(hc.j(true))))
        val off = Nc.W_2(MutableStateFlow(false))
        assertEquals(true, call(23, true, listOf(off)))
        assertEquals(false, call(23, false, listOf(off)))
        assertEquals(true, call(23, false, listOf(off, Nc.W_2(MutableStateFlow(true)))))
        // Both ids drop the map keys named in the set: {a=1, b=2} minus {a} leaves {b=2}.
        for (id in listOf(24, 25)) assertEquals(mapOf("b" to 2), call(id, mapOf("a" to 1, "b" to 2), setOf("a")))
        // Id 26 returns the first list element not in the set, which is c here, and null when
        // every element is in it.
        assertEquals("c", call(26, setOf("a"), listOf("b", "c", "a")))
        assertNull(call(26, setOf("a"), listOf("a")))
        val address = AddressDetails()
        assertEquals(address to true, call(27, address, true))
    }

    @Test
    fun intrinsicWidthsForAHeight() {
        val measurable = object : IntrinsicMeasurable {
            override val parentData: Any? = null
            override fun minIntrinsicWidth(height: Int) = height + 1
            override fun maxIntrinsicWidth(height: Int) = height + 2
            override fun minIntrinsicHeight(width: Int) = width + 3
            override fun maxIntrinsicHeight(width: Int) = width + 4
        }
        // Id 28 reads minIntrinsicWidth and id 29 reads maxIntrinsicWidth at the given height: 10
        // + 1 = 11 and 10 + 2 = 12.
        assertEquals(11, call(28, measurable, 10))
        assertEquals(12, call(29, measurable, 10))
    }

    @Test
    fun threadContextFoldsCountFindAndCarryTheState() {
        val first = ThreadLocal<String>().asContextElement("first")
        val second = ThreadLocal<String>().asContextElement("second")
        val name = CoroutineName("name")
        // Id 11 counts ThreadContextElements: it gives 0 with none, the element itself when there
        // is exactly one, and 2 once a second is met.
        assertEquals(0, name.fold(0, SwitchFunction(11)))
        assertSame(first, (name + first).fold(0, SwitchFunction(11)))
        assertEquals(2, (first + name + second).fold(0, SwitchFunction(11)))
        // Id 12 yields the first ThreadContextElement in the context.
        assertSame(first, (name + first + second).fold(null, SwitchFunction(12)))
        val state = Df.ThreadState()
        // Id 13 gives back the same state object it was folded with.
        assertSame(state, (first + name).fold(state, SwitchFunction(13)))
    }

    @Test
    fun setsUpTheConnectionForARequest() {
        val arrived = LinkedBlockingQueue<Triple<String, Map<String, List<String>>, String>>()
        // Port 0 lets the system pick a free port, and the handler queues the method, target,
        // headers and body of each request.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val target = exchange.requestMethod + " " + exchange.requestURI
            arrived.add(Triple(target, exchange.requestHeaders.toMap(), String(exchange.requestBody.readBytes())))
            // A 204 with length -1 answers with no body, so responseCode returns without reading
            // any.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val url = "http://${server.address.address.hostAddress}:${server.address.port}/v1/items"
            val requests = ApiRequest.Factory()
            val options = ApiRequest.Options("pk_test_sample")
            val post = URL(url).openConnection() as HttpURLConnection
            // Id 14 configures the connection from the request. The POST was built with false as
            // its fourth factory argument, and useCaches comes out false.
            call(14, post, requests.createPost(url, options, mapOf("amount" to 100), false))
            assertEquals(Ga.ConnectionTimeouts.CONNECT, post.connectTimeout)
            assertEquals(Ga.ConnectionTimeouts.READ, post.readTimeout)
            assertFalse(post.useCaches)
            assertTrue(post.doOutput)
            assertEquals(204, post.responseCode)
            // Polling with a timeout keeps the test from hanging if the request never arrives.
            val (target, headers, body) = arrived.poll(5, TimeUnit.SECONDS)!!
            assertEquals("POST /v1/items", target)
            assertEquals(listOf("Bearer pk_test_sample"), headers["Authorization"])
            assertTrue(headers["Content-type"]!!.single().startsWith("application/x-www-form-urlencoded"))
            assertEquals("amount=100", body)

            // Any other method sends the request's headers only: no post headers, no body.
            val getRequest = requests.createGet(url, options, mapOf("limit" to 3), true)
            val get = URL(getRequest.url).openConnection() as HttpURLConnection
            call(14, get, getRequest)
            // This request was built with true as its fourth argument, and it leaves useCaches on.
            assertTrue(get.useCaches)
            assertFalse(get.doOutput)
            assertEquals(204, get.responseCode)
            val (getTarget, getHeaders, getBody) = arrived.poll(5, TimeUnit.SECONDS)!!
            assertEquals("GET /v1/items?limit=3", getTarget)
            assertEquals(listOf("Bearer pk_test_sample"), getHeaders["Authorization"])
            assertNull(getHeaders["Content-type"])
            assertEquals("", getBody)
        } finally {
            server.stop(0)
        }
    }
}
