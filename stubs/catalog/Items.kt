package catalog

/** A source of items for a query; the library behind it is not in the tree. */
interface ItemsSource {
    suspend fun fetchItems(query: ItemsQuery): List<*>?
}

/** A query for the items under a key. */
class ItemsQuery(val key: Any?)
