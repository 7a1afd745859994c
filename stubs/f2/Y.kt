package f2

import android.view.View
import androidx.core.view.ViewCompat
import contentinfo.ContentPayload

/** androidx.core's ViewCompat under its generated name: k is performReceiveContent. */
object Y {
    @JvmStatic fun k(view: View, payload: ContentPayload): ContentPayload? =
        ViewCompat.performReceiveContent(view, payload.compat)?.let(::ContentPayload)
}
