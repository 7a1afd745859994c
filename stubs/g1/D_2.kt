package g1

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Compose-ui's testTag modifier under its generated name. */
object D_2 {
    @JvmStatic
    fun A(modifier: Modifier, tag: String) = modifier.testTag(tag)
}
