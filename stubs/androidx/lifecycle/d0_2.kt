package androidx.lifecycle

/**
 * `SavedStateHandle` (final in the library) under its generated name: hands on to the handle it
 * holds; b(key) is get(key), e(value, key) is set(key, value) with the arguments in the order the
 * code passes them.
 */
open class d0_2(@JvmField val handle: SavedStateHandle) {
    fun b(key: String): Any? = handle.get<Any?>(key)

    fun e(value: Any?, key: String) = handle.set(key, value)
}
