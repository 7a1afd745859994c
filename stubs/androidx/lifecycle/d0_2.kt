package androidx.lifecycle

/**
 * `SavedStateHandle` (final in the library) under its generated name: hands on to the handle it
 * holds; e(value, key) is set(key, value) with the arguments in the order the code passes them.
 */
class d0_2(val handle: SavedStateHandle) {
    fun e(value: Any?, key: String) = handle.set(key, value)
}
