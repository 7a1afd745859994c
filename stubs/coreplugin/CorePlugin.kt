package coreplugin

import android.content.Context
import appcore.AppOptions

/**
 * firebase_core's Flutter plugin (`FlutterFirebaseCorePlugin`): its context and the custom auth
 * domains it records by app name; `CoreOptions` is the options Dart sends, `InitializeResult`
 * what it answers about an initialized app.
 */
class CorePlugin(val context: Context) {
    companion object {
        val customAuthDomain = HashMap<String?, String>()
    }
}

data class CoreOptions(
    val apiKey: String?,
    val appId: String?,
    val databaseUrl: String? = null,
    val trackingId: String? = null,
    val messagingSenderId: String? = null,
    val storageBucket: String? = null,
    val projectId: String? = null,
    val authDomain: String? = null
)

data class InitializeResult(val name: String?, val options: AppOptions?)
