package links

import android.content.Intent
import com.google.android.gms.tasks.Task

/** Firebase Dynamic Links' link data, the same type as `dynamiclinks.PendingLinkData`. */
typealias LinkData = dynamiclinks.PendingLinkData

/** Firebase Dynamic Links' entry point (`FirebaseDynamicLinks`): resolves the link an intent carries. */
abstract class LinkResolver {
    abstract fun resolve(intent: Intent): Task<LinkData>
}
