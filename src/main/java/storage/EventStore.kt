package storage

import android.content.Context
import android.content.SharedPreferences
import core.ObjectFactory

/** The SDK's local store of events not yet sent. */
class EventStore {
    /**
     * Private to this app, and a separate file from the config's preferences.
     */
    fun getPreferences(): SharedPreferences =
        ObjectFactory.context.getSharedPreferences("sdk_events", Context.MODE_PRIVATE)
}
