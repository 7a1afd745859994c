package Ha

import android.content.Context

/** A text that resolves against a context (L); text.FormattedText is one. */
interface c_2 {
    /**
     * Resolved on each call with the context given; nothing here caches the result.
     */
    fun L(context: Context): String
}
