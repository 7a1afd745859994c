package app.payments

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** `SemanticsPropertyReceiver.set` under its generated name, as SelectorFunction calls it. */
fun <T> SemanticsPropertyReceiver.d(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
