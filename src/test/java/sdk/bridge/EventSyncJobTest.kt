/*
 * Tests EventSyncJob against Robolectric shared preferences. Job kind 0 trims the stored event
 * buffer, and job kind 1 uploads it to a local GatewayServer. start sets ObjectFactory's static
 * context and registers the factory with ServiceLocator; this has to happen before any store,
 * manager or job is used. buffer reads the raw buffer string straight from EventStore's
 * preferences.
 */
package sdk.bridge

import core.ObjectFactory
import core.ServiceLocator
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import storage.ConfigStore
import storage.EventStore

@RunWith(RobolectricTestRunner::class)
class EventSyncJobTest {

    /**
     * Sets the static context first, since the factory and the stores depend on it, then makes the
     * factory the one ServiceLocator hands out.
     */
    private fun start(params: HashMap<String, Any?> = HashMap()): ObjectFactory {
        ObjectFactory.context = RuntimeEnvironment.getApplication()
        return ObjectFactory(params).also { ServiceLocator.init(it) }
    }

    private fun buffer() = EventStore().getPreferences().getString(EventManager.BUFFER_KEY, null)

    @Test
    fun trimClearsTheBufferOnlyWhenItHoldsMoreEventsThanTheLimit() = runBlocking {
        start()
        // events(2) gives two JSON objects, {"e":1} and {"e":2}, joined by EventManager.SEPARATOR.
        val events = { n: Int -> (1..n).joinToString(EventManager.SEPARATOR) { "{\"e\":$it}" } }
        // (configured limit or null for the default 100, buffer, whether it is cleared)
        for ((limit, stored, cleared) in listOf(
            Triple(null, "  ", false), Triple(null, events(100), false), Triple(null, events(101), true),
            Triple(2L, events(2), false), Triple(2L, events(3), true))) {
            // Config is cleared every round so a limit set in one case never reaches the next.
            ConfigStore().getPreferences().edit().clear().apply()
            limit?.let { ConfigStore().putLong("event_local_event_size_limit", it) }
            // commit writes synchronously, so the buffer is in place before the job reads it.
            EventStore().getPreferences().edit().putString(EventManager.BUFFER_KEY, stored).commit()

            EventSyncJob(0).execute()

            // A cleared buffer is not left empty: it holds a single event named
            // SDK_EVENTS_FLUSHED.
            if (cleared) assertEquals("SDK_EVENTS_FLUSHED", org.json.JSONObject(buffer()!!).getString("eventName"))
            else assertEquals(stored, buffer())
        }
    }

    @Test
    fun syncSendsTheBufferToTheGatewayAndAFailureIsLoggedNotThrown() = runBlocking {
        val server = GatewayServer(0)
        val factory = start(hashMapOf("baseUrl" to server.baseUrl()))
        val eventManager = factory.get(EventManager::class.java)
        eventManager.logEvent(eventManager.createEvent("A").apply { addParam(1, "n") })
        eventManager.logEvent(eventManager.createEvent("B"))

        EventSyncJob(1).execute()
        // After a successful upload the buffer is the empty string, not null.
        assertEquals("", buffer())

        eventManager.logEvent(eventManager.createEvent("C"))
        // Closing the server makes the next upload fail; event C must stay in the buffer, and the
        // failure must be logged with its throwable instead of reaching the test.
        server.close()
        EventSyncJob(1).execute()
        assertTrue(buffer()!!.contains("\"C\""))
        assertTrue(ShadowLog.getLogsForTag("PpeInternal").any { it.msg == "failure in event api" && it.throwable != null })
    }
}
