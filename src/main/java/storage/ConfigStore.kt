package storage

import android.content.Context
import android.content.SharedPreferences
import core.ObjectFactory

/** The SDK config as synced from the server, one preference a field. */
class ConfigStore {
    fun getPreferences(): SharedPreferences =
        ObjectFactory.context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE)

    /**
     * apply() updates memory at once and writes to disk in the background, reporting no failure.
     */
    fun putBoolean(key: String, value: Boolean) = getPreferences().edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = getPreferences().edit().putLong(key, value).apply()
}
