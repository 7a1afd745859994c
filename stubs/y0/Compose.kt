package y0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable content on the composer under this wrapper: how the stand-ins below compose. */
@Suppress("UNCHECKED_CAST")
fun o_2.compose(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(real, changed)
}

/** Runs a composable content on a real composer, as the composables that glue hands one compose. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, changed)
}
