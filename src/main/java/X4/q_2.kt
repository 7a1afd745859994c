package X4

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import y0.compose

/**
 * Composables merged under a generated name: g is the form's field label (disabled when not
 * enabled; a set default bit 2 leaves it enabled); j is foundation's Image(painter, description,
 * modifier, ..., colour filter), at its default alignment, scale and alpha; f0 (DispatchThunk kind
 * 8) takes a value the tree names no further and hands it back.
 */
object q_2 {
    @JvmStatic
    fun f0(value: Any?): Any? = value

    @JvmStatic
    fun g(text: String, modifier: Modifier?, enabled: Boolean, composer: y0.o_2, changed: Int, default: Int) = composer.compose(0) {
        // The mask 4 is default bit 2: with default 4, even enabled false leaves the label
        // enabled.
        val isEnabled = enabled || default and 4 != 0
        // Only the semantics change; the text looks the same either way.
        BasicText(text, (modifier ?: Modifier).semantics { if (!isEnabled) disabled() })
    }

    @JvmStatic
    fun j(
        painter: T0.b_2, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Q0.k_2?,
        composer: y0.o_2, changed: Int, default: Int,
    ) = composer.compose(0) { Image(painter, contentDescription, modifier, colorFilter = colorFilter?.filter) }

    @JvmStatic
    fun p(state: wb.g0_2, composer: y0.o_2, changed: Int) = composer.compose(0) { BasicText(state.text) }
}
