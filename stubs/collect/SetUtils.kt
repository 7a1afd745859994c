package collect

/** Kotlin's `setOf(element)` under the name the code uses. */
object SetUtils {
    @JvmStatic
    fun <T> setOf(element: T): Set<T> = kotlin.collections.setOf(element)
}
