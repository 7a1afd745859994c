package l1

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Compose's `SemanticsPropertyReceiver` under its generated name. */
typealias j = SemanticsPropertyReceiver

/** Compose's `SemanticsProperties` under its generated name: m is Heading (a Unit-valued key). */
object q_2 {
    val m = SemanticsProperties.Heading
}

/** Compose's semantics setters under their generated class: g is testTag. */
object s_2 {
    fun g(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }
}
