package y0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable content on the composer under this wrapper: how the stand-ins below compose. */
@Suppress("UNCHECKED_CAST")
fun o_2.compose(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(real, changed)
}
