package j4

import android.content.Context
import android.view.View

/**
 * A merged lambda class under its generated name; kind 15 is the keyboard controller's lazy
 * InputMethodManager, looked up from the owner's view (its primary).
 */
class q_2(private val owner: app.bridge3.ResultState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (owner.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
