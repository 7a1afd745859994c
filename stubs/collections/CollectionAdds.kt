package collections

/** Kotlin's MutableCollection.addAll(iterable) under the name the code uses. */
object CollectionAdds {
    fun <T> addAll(collection: MutableCollection<in T>, elements: Iterable<T>) = collection.addAll(elements)
}
