package lists

/** Kotlin's `lastOrNull` on lists under the name the code uses. */
object ListUtils2 {
    fun lastOrNull(list: List<*>) = list.lastOrNull()
}
