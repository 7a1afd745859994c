package runtime

/** Compose's MutableState under a readable name (Java declares it, so a class that hands on to a real state). */
open class MutableState<T>(state: androidx.compose.runtime.MutableState<T>) : androidx.compose.runtime.MutableState<T> by state
