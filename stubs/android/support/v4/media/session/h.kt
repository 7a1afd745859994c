package android.support.v4.media.session

import text.FormattedText

/** An R8-merged class that landed in the media library's package; L makes a resolvable string of a resource id. */
object h {
    @JvmStatic fun L(resId: Int) = FormattedText(resId)
}
