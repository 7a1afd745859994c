package shared

import appcore.AppInstance
import com.google.android.gms.tasks.TaskCompletionSource
import coreplugin.CorePlugin
import coreplugin.InitializeResult

/** firebase_core's plugin task (kind 3 of its merged lambdas): answers the app's name and options. */
class PluginTask(
    val plugin: CorePlugin,
    val app: AppInstance,
    val kind: Int,
    val source: TaskCompletionSource<InitializeResult>
) : Runnable {
    override fun run() {
        try {
            source.setResult(InitializeResult(app.name, app.options))
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
