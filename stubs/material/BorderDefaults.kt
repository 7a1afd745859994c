package material

import androidx.compose.ui.unit.dp

/** Material's outlined border thickness (not served), as a plain stand-in. */
object BorderDefaults {
    val width = 1.dp
}
