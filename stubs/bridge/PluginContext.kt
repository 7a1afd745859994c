package bridge

import androidx.fragment.app.FragmentActivity

/**
 * React Native's ReactContext, as far as the code reads it: the current activity, if any, and the
 * events sent to the JS side through its device event emitter (name and data), kept in order.
 */
class PluginContext(val activity: FragmentActivity?) {
    val emitted = mutableListOf<Pair<String, Any?>>()
}
