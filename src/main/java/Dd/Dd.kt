package Dd

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import y0.compose

/** Callbacks of one argument that hand it on to the callback they hold: 3, a chosen option; 4, typed text. */
class S1_2(private val callback: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    /**
     * Every kind hands the value on unchanged.
     */
    override fun invoke(value: Any?) = callback(value)
}

/** Callbacks of no arguments: 2 calls the dismiss callback it holds. */
class f2_2(private val onDismiss: () -> Any?, private val kind: Int) : () -> Any? {
    /**
     * Every kind calls the dismiss callback and returns its result.
     */
    override fun invoke(): Any? = onDismiss()
}

/** A button's content (its row scope, the composer, the changed flags): 0, 3 and 4 show the label they hold. */
class j2_2(private val text: String, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as y0.o_2).compose(0) { BasicText(text) }
        return Unit
    }
}

/** The primary button's label under a generated name: i shows the text in the colour given (an ARGB colour). */
object U0_2 {
    @JvmStatic
    fun i(text: String, color: Int, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(text, style = TextStyle(Color(color))) }
}
