package androidx.compose.foundation.lazy

/** Foundation's LazyItemScope under its generated name. */
typealias a_2 = LazyItemScope
