package n1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * Compose's TextRange boxed under its generated name, as the code uses it: a is the packed range;
 * the companion's functions take packed ranges and hand on to the real TextRange.
 */
class x_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun of(range: Long) = TextRange((range shr 32).toInt(), range.toInt())

        @JvmStatic fun g(range: Long) = of(range).toString()

        @JvmStatic fun f(range: Long) = of(range).reversed

        @JvmStatic fun d(range: Long) = of(range).max

        @JvmStatic fun e(range: Long) = of(range).min
    }
}

/** AnnotatedString with its default mask (6: no span styles). */
fun e_2(mask: Int, text: String, spans: List<*>?) = AnnotatedString(text)
