package text

import android.content.Context

/** A string resource and the args it is formatted with; L resolves it. */
class FormattedText(val resId: Int, val args: Array<out Any> = emptyArray()) : Ha.c_2 {
    /**
     * The args fill the resource's format placeholders in the order given.
     */
    override fun L(context: Context): String = context.getString(resId, *args)
}
