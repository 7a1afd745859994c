package settings

import androidx.activity.result.ActivityResultLauncher

/** A wallet launcher's settings: the result launcher it was registered with, if any. */
class LauncherConfig(val resultLauncher: ActivityResultLauncher<*>?)
