package Q4

import android.app.Activity
import androidx.window.layout.WindowInfoTracker

/** androidx.window's WindowInfoTracker under its generated name, handing on to the real one: a is windowLayoutInfo. */
class b_2(tracker: WindowInfoTracker) : WindowInfoTracker by tracker {
    fun a(activity: Activity) = windowLayoutInfo(activity)
}
