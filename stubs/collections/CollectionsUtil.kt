package collections

/** Kotlin's listOf(array) under the name the code uses. */
object CollectionsUtil {
    fun <T> listOf(elements: Array<out T>) = elements.asList()
}
