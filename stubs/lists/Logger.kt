package lists

/** Kotlin's listOf(element) under the name the code uses. */
object Logger {
    fun <T> single(element: T) = listOf(element)
}
