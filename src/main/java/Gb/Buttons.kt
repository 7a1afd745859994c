/*
 * Draws the sheet's button in one of two styles: m_2.a gives a filled background and any other
 * style an outline, both in the same colour with 6 dp rounded corners. g.a puts that styling after
 * the caller's modifier, then makes the box clickable with the button role, calling onClick, then
 * pads it by 12 dp and draws the content inside.
 */
package Gb

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import y0.compose

/** The primary button style (a): filled. */
class m_2 private constructor() {
    companion object {
        @JvmField val a = m_2()
    }
}

/** The secondary button style (a): outlined. */
class l_2 private constructor() {
    companion object {
        @JvmField val a = l_2()
    }
}

/** The sheet's button under a generated name: a(onClick, modifier, style, ..., content). */
object g {
    @JvmStatic
    fun a(
        onClick: () -> Any?, modifier: androidx.compose.ui.Modifier, style: Any, icon: Any?, loading: Boolean, enabled: Boolean, content: G0.b_2,
        composer: y0.o_2, changed: Int, default: Int,
    ) = composer.compose(0) {
        val shape = RoundedCornerShape(6.dp)
        // Only an m_2 style is filled; every other style, l_2.a included, gets the 1 dp outline.
        val styled = if (style is m_2) Modifier.background(Color(0xFF0074D4), shape) else Modifier.border(1.dp, Color(0xFF0074D4), shape)
        Box(modifier.then(styled).clickable(role = Role.Button) { onClick() }.padding(12.dp)) { content.invoke(null, currentComposer, 0) }
    }
}
