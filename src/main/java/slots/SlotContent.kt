package slots

import androidx.compose.runtime.Composable

/** A layout's slot: the content it shows. */
class SlotContent(@JvmField val content: @Composable () -> Unit)
