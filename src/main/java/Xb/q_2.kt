package Xb

import android.content.Context
import androidx.compose.foundation.text.BasicText
import y0.compose

/** A dialog button's content (its row scope, the composer, the changed flags): 7 shows the platform's OK. */
class q_2(private val context: Context, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as y0.o_2).compose(0) { BasicText(context.getString(android.R.string.ok)) }
        return Unit
    }
}
