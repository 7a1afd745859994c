/*
 * Runs the integrity manager against a local gateway server and checks the nonce and token steps,
 * then their failure results once the server is closed. The service locator must be initialised
 * with the server's base URL before the manager is built. The manager's suspend methods return
 * Result, so the call helper drives them through a raw continuation.
 */
package integrity

import core.ObjectFactory
import core.ServiceLocator
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class IntegrityManagerTest {

    /** Calls a function in its suspend form, as a compiled Kotlin caller of `suspend fun ...(): Result<T>` does. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun call(function: (Continuation<Any?>) -> Result<Any?>): Result<Any?> =
        suspendCoroutineUninterceptedOrReturn { caller ->
            val result = function(caller as Continuation<Any?>)
            // A suspending callee returns the COROUTINE_SUSPENDED marker itself, wrapped in the
            // Result. Passing the bare marker on lets the coroutine resume later, and any other
            // value is returned as the Result.
            if (result.getOrNull() === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else result
        }

    @Test
    fun tokenCarriesAFreshGatewayNonceAndFailuresComeBackAsResults() = runBlocking {
        // Port 0 lets the server choose a free port, which baseUrl() then reports.
        val server = GatewayServer(0)
        ObjectFactory.context = RuntimeEnvironment.getApplication()
        ServiceLocator.init(ObjectFactory(hashMapOf("baseUrl" to server.baseUrl())))
        val manager = IntegrityManager()

        assertTrue(call(manager::prepareRequest).isSuccess)
        val nonce = call(manager::requestNonce).getOrThrow() as String
        val token = call(manager::requestToken).getOrThrow() as String
        // The token is URL-safe base64 of a JSON object. Its nonce must be non-blank and different
        // from the one requestNonce returned.
        val tokenNonce = JSONObject(String(Base64.getUrlDecoder().decode(token))).getString("nonce")
        assertTrue(tokenNonce.isNotBlank())
        assertNotEquals(nonce, tokenNonce)

        server.close()
        // After close, network failures come back as failed Results rather than thrown exceptions.
        assertTrue(call(manager::requestNonce).isFailure)
        assertTrue(call(manager::requestToken).isFailure)
    }
}
