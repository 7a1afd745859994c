package bridge

import androidx.fragment.app.FragmentActivity

/** React Native's ReactContext, as far as the code reads it: the current activity, if any. */
class PluginContext(val activity: FragmentActivity?)
