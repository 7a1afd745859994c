package config

import androidx.activity.result.ActivityResultLauncher

/** The payment browser auth's registry: the result launcher once registered. */
class LauncherRegistry(val resultLauncher: ActivityResultLauncher<*>?)
