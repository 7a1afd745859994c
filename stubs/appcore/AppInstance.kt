package appcore

import android.content.Context

/** Firebase's `FirebaseOptions`: the options an app is initialized with. */
data class AppOptions(
    val appId: String?,
    val apiKey: String?,
    val databaseUrl: String?,
    val trackingId: String?,
    val messagingSenderId: String?,
    val storageBucket: String?,
    val projectId: String?
)

/**
 * Firebase's app registry (`FirebaseApp`), a service that can't be had here: apps are kept by name
 * with their options. `getInstance` hands back the app of a name; `delete` drops it and throws
 * IllegalStateException when no app of that name is registered (already deleted).
 */
class AppInstance(val name: String?) {
    val options: AppOptions?
        get() = apps[name]

    fun delete() {
        checkNotNull(apps.remove(name)) { "FirebaseApp $name was deleted" }
    }

    companion object {
        val apps = HashMap<String?, AppOptions>()

        /**
         * Any name gives an app here; FirebaseApp throws for an unregistered one.
         */
        fun getInstance(name: String?) = AppInstance(name)

        fun initialize(options: AppOptions, context: Context, name: String?): AppInstance {
            check(apps.putIfAbsent(name, options) == null) { "FirebaseApp name $name already exists!" }
            return AppInstance(name)
        }
    }
}
