package collections

/** Kotlin's plus and sortedWith on lists under the names the code uses. */
object ListUtils2 {
    fun <T> plus(first: Collection<T>, second: Iterable<T>) = first + second
    fun <T> sortedWith(comparator: Comparator<in T>, list: Iterable<T>) = list.sortedWith(comparator)
}
