package j0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

// foundation's interactions under generated names.

typealias n_2 = PressInteraction.Press

typealias m_2 = PressInteraction.Cancel

/** A MutableInteractionSource: b is tryEmit. */
class l_2(source: MutableInteractionSource) : MutableInteractionSource by source {
    fun b(interaction: Interaction) = tryEmit(interaction)
}
