package linksplugin

import android.app.Activity
import java.lang.ref.WeakReference

/** firebase_dynamic_links' Flutter plugin: the activity it is attached to. */
class LinksPlugin(val activityRef: WeakReference<Activity>)
