package material

import androidx.compose.material.LocalContentColor

/** Material's content locals under the readable names the glue uses: color is LocalContentColor. */
object ContentLocals {
    @JvmField
    val color = LocalContentColor
}
