package app.payments

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import core.UnitValue

/** `SemanticsPropertyReceiver.set` under its generated name, as SelectorFunction calls it (its unit is Kotlin's `Unit`). */
@Suppress("UNCHECKED_CAST")
fun <T> SemanticsPropertyReceiver.d(key: SemanticsPropertyKey<T>, value: Any?) = set(key, (if (value is UnitValue) Unit else value) as T)

/** `FormFieldEntry`'s value and completeness under their generated names, as SelectorFunction reads them. */
val Rd.a_2.a: String? get() = value

val Rd.a_2.b: Boolean get() = isComplete
