package listutil

/** Kotlin's toSet, firstOrNull, last, emptySet and emptyList under the names the sheet's callbacks use. */
object ListOps {
    @JvmStatic
    fun <T> asSet(items: Iterable<T>) = items.toSet()

    @JvmStatic
    fun <T> choose(items: List<T>) = items.firstOrNull()

    @JvmStatic
    fun <T> pick(items: List<T>) = items.last()
}

object EmptySetHolder {
    @JvmField
    val instance: Set<Nothing> = emptySet()
}

object EmptyListHolder {
    @JvmField
    val instance: List<Nothing> = emptyList()
}
