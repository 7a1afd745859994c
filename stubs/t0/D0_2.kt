package t0

import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import y0.compose

/** Compose material's Icon (the stand-in on foundation) under its generated name: a is Icon(painter, description, modifier, tint). */
object D0_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: y0.o_2, changed: Int, default: Int) =
        composer.compose(0) { Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong())) }
}
