package windowcompat

import android.view.Window

/** androidx.core's WindowCompat API 30 and 35 paths (private in the served library): the window's own call. */
object WindowCompatImpl {
    fun setDecorFitsSystemWindowsApi35(window: Window, decorFitsSystemWindows: Boolean) =
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    fun setDecorFitsSystemWindowsApi30(window: Window, decorFitsSystemWindows: Boolean) =
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
