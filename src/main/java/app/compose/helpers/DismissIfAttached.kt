/*
 * Removes this fragment from the plugin context's activity, but only when that activity exists and
 * its fragment manager holds a fragment under this fragment's tag.
 */
package app.compose.helpers

import androidx.fragment.app.Fragment
import bridge.PluginContext

fun Fragment.dismissIfAttached(context: PluginContext) {
    val activity = context.activity
    if (activity != null) {
        val supportFragmentManager = activity.supportFragmentManager
        if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag(tag) != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(this)
            // The commit still goes through after the activity has saved its state, where a plain
            // commit would throw.
            transaction.commitAllowingStateLoss()
        }
    }
}
