/*
 * Runs one of two maintenance tasks on the locally buffered SDK events, chosen by the constructor
 * argument. The trim path waits for ServiceLocator to finish initializing, then reads the buffer
 * string from the EventStore preferences. It counts the separator-delimited entries and compares
 * that count with a limit read from the ConfigManager store. When the count is over the limit, it
 * wipes the store and records a flush event. The sync path hands off to EventManager.syncEvents,
 * and both paths log failures instead of throwing them.
 */
package sdk.bridge

import config.ConfigManager
import core.ServiceLocator
import logging.Logger
import storage.EventStore

// action 0 trims the locally buffered events, any other value syncs them
class EventSyncJob(private val action: Int) {

    suspend fun execute() {
        when (action) {
            0 -> clearEventsIfRequired()
            else -> sendApiCall()
        }
    }

    private suspend fun clearEventsIfRequired() {
        ServiceLocator.awaitInitialization()
        try {
            val sdkEventsBuffer =
                ServiceLocator.getObjectFactory().get(EventStore::class.java).getPreferences().getString(
                    EventManager.BUFFER_KEY,
                    null
                )
            // A missing or blank buffer means nothing to trim, so the limit is never read.
            if (sdkEventsBuffer.isNullOrBlank()) {
                return
            }
            val sdkEventSizeLimit = ServiceLocator.getObjectFactory().get(EventManager::class.java).objectFactory.get(ConfigManager::class.java).configStore.getPreferences().getLong(
                "event_local_event_size_limit",
                100L
            )
            // The check is strictly greater than, so with the default limit of 100 a buffer of 101
            // events is flushed and one of exactly 100 is kept.
            if (countSdkEvents(sdkEventsBuffer) > sdkEventSizeLimit) {
                Logger.log(message = "flushing all events", tag = "PpeInternal")
                // clear() removes every key in the EventStore preferences, not only the buffer
                // key, and commit() writes synchronously.
                ServiceLocator.getObjectFactory().get(EventStore::class.java).getPreferences().edit().clear().commit()
                // The flush event is created after the wipe, and its failures are swallowed so
                // they never reach the outer handler's log.
                try {
                    val eventManager = ServiceLocator.getObjectFactory().get(EventManager::class.java)
                    val event = eventManager.createEvent("SDK_EVENTS_FLUSHED")
                    eventManager.logEvent(event)
                } catch (e: Exception) { }
            }
        } catch (x: Exception) {
            Logger.log(x, "PpeInternal","failure while checking local event size limit")
        }

    }

    /**
     * Counts separators and adds one. For example, "a@%#b@%#c" finds separators at 1 and 5, giving
     * 2 + 1 = 3.
     */
    private fun countSdkEvents(sdkEvent: String): Int {
        var count = 0
        if (sdkEvent.isNotBlank()) {
            var index = 0
            while (index != -1) {
                // The search is case-sensitive and starts just past the previous match, and it
                // stops when indexOf returns -1.
                index = sdkEvent.indexOf(EventManager.SEPARATOR, index, false)
                if (index != -1) {
                    count++
                    index += 3      // considering this string in sdkEvent '@%#'
                }
            }
            count++
        }
        return count
    }

    private suspend fun sendApiCall() {
        try {
            Logger.log(message = "syncing events", tag = "PpeInternal")
            ServiceLocator.getObjectFactory().get(EventManager::class.java).syncEvents()
        } catch (e: Exception) {
            Logger.log(e, "PpeInternal", "failure in event api")
        }
    }
}
