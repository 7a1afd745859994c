package widgets

import androidx.compose.ui.graphics.painter.Painter

/** Compose material's Icon under the readable name the compiled glue uses: t0.D0_2.a. */
object Icons {
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long, composer: runtime.Composer, changed: Int, default: Int) =
        t0.D0_2.a(painter, contentDescription, modifier, tint, composer, changed, default)
}
