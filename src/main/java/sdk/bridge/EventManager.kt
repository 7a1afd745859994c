package sdk.bridge

import core.ObjectFactory
import core.ServiceLocator
import helper.PgHelper
import http.ClientFactory
import http.HttpRequests
import org.json.JSONArray
import org.json.JSONObject
import storage.EventStore

/**
 * The SDK's analytics: events are kept in [EventStore] as one string, each event's JSON
 * separated by "@%#", until they are synced.
 */
class EventManager {
    val objectFactory: ObjectFactory get() = ServiceLocator.getObjectFactory()

    fun createEvent(name: String) = Event(name)

    fun logEvent(event: Event) {
        val preferences = objectFactory.get(EventStore::class.java).getPreferences()
        // Read and write share the lock, so two concurrent logs cannot drop each other's event.
        synchronized(this) {
            val buffer = preferences.getString(BUFFER_KEY, null)
            val entry = event.toJson().toString()
            // Events are joined with SEPARATOR, e.g. buffer "A" plus entry "B" gives "A@%#B".
            preferences.edit().putString(BUFFER_KEY, if (buffer.isNullOrBlank()) entry else "$buffer$SEPARATOR$entry").apply()
        }
    }

    /**
     * Sends the buffered events to the gateway's events endpoint; once it takes them, they leave
     * the buffer (events logged meanwhile stay). A connection failure or an error answer throws.
     */
    suspend fun syncEvents() {
        val preferences = objectFactory.get(EventStore::class.java).getPreferences()
        val buffer = preferences.getString(BUFFER_KEY, null)
        if (buffer.isNullOrBlank()) return
        // Each piece must parse as a JSON object; a malformed piece throws before anything is
        // sent.
        val events = JSONArray(buffer.split(SEPARATOR).map { JSONObject(it) })
        val url = PgHelper.buildUrl(objectFactory, "", EVENTS_PATH)
        val body = JSONObject().put("events", events).toString()
        val response = HttpRequests.post(ClientFactory.create(objectFactory), url, body, null)
        // Throws before the buffer is touched, so a failed send keeps every event for the next
        // sync.
        check(response.isSuccess) { "events api answered ${response.responseCode}" }
        synchronized(this) {
            val current = preferences.getString(BUFFER_KEY, null).orEmpty()
            // Only the sent prefix is cut, e.g. "A@%#B@%#C" after sending "A@%#B" leaves "C".
            preferences.edit().putString(BUFFER_KEY, current.removePrefix(buffer).removePrefix(SEPARATOR)).apply()
        }
    }

    companion object {
        const val BUFFER_KEY = "1bca992e"
        const val SEPARATOR = "@%#"
        const val EVENTS_PATH = "/apis/pg-meta/apis/sdk/v1/events"
    }
}
