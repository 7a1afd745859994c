package Ib

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import y0.compose

/** The financial-connections colours: q, the colour of icons and text (a packed colour). */
class b_2(@JvmField val q: Long)

/** A financial-connections theme by its colours: a is Link's (green), b the default (indigo). */
class l_2(@JvmField val colors: b_2) {
    companion object {
        /**
         * q holds Color.value, the packed form, not an ARGB int; read it back with
         * Color(q.toULong()).
         */
        @JvmField val a = l_2(b_2(Color(0xFF00A34F).value.toLong()))
        @JvmField val b = l_2(b_2(Color(0xFF635BFF).value.toLong()))
    }
}

/** The financial-connections theme: a shows the content in the theme's colours, which g holds. */
object n_2 {
    /**
     * Static local: providing a different value recomposes the whole content beneath it. Without a
     * provider, readers get the default theme's colours.
     */
    @JvmField val g = staticCompositionLocalOf { l_2.b.colors }

    @JvmStatic
    fun a(theme: l_2, content: G0.b_2, composer: y0.o_2, changed: Int) = composer.compose(0) {
        // The content is composed with changed flags 0, whatever the caller passed.
        CompositionLocalProvider(g provides theme.colors) { content.invoke(currentComposer, 0) }
    }
}

/** Content lambdas: 8 shows the content it holds. */
class j(private val content: G0.b_2, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Every kind shows the content the same way, with changed flags 0.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(composer, 0)
}
