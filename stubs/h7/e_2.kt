package h7

/** Kotlin's listOf(element) under its generated name. */
object e_2 {
    @JvmStatic fun <T> L(element: T): List<T> = listOf(element)
}
