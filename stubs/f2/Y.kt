package f2

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import contentinfo.ContentPayload

/**
 * androidx.core's ViewCompat under its generated name: k is performReceiveContent, q
 * setWindowInsetsAnimationCallback, a its map of views' property animators.
 */
object Y {
    @JvmField val a = java.util.WeakHashMap<View, Any>()

    @JvmStatic fun q(view: View, callback: WindowInsetsAnimationCompat.Callback?) =
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)

    @JvmStatic fun k(view: View, payload: ContentPayload): ContentPayload? =
        ViewCompat.performReceiveContent(view, payload.compat)?.let(::ContentPayload)
}
