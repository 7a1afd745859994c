package sdk.bridge

import core.ObjectFactory
import core.ServiceLocator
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
        synchronized(this) {
            val buffer = preferences.getString(BUFFER_KEY, null)
            val entry = event.toJson().toString()
            preferences.edit().putString(BUFFER_KEY, if (buffer.isNullOrBlank()) entry else "$buffer$SEPARATOR$entry").apply()
        }
    }

    companion object {
        const val BUFFER_KEY = "1bca992e"
        const val SEPARATOR = "@%#"
    }
}
