package collections

/** Java's Arrays.asList under a readable name. */
object ArrayLists {
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
