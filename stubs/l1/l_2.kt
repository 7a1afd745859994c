package l1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Compose-ui's semantics modifier under its generated name: a(modifier, mergeDescendants, properties). */
object l_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit) =
        modifier.semantics(mergeDescendants, properties)
}
