package collections

/** Kotlin's emptyList() under the name the code uses. */
object EmptyItemList {
    val instance: List<Nothing> = emptyList()
}
