package runtime

/** Compose's State under a readable name. */
interface StateValue<T> : androidx.compose.runtime.State<T>

/** Compose's MutableState under a readable name (Java declares it, so a class that hands on to a real state). */
open class MutableState<T>(state: androidx.compose.runtime.MutableState<T>) : StateValue<T>, androidx.compose.runtime.MutableState<T> by state
