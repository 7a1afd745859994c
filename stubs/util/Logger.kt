package util

/** Kotlin's listOf(element) under another name the code uses; lists.Logger is the first. */
object Logger {
    fun wrapInList(element: Any?) = lists.Logger.single(element)
}
