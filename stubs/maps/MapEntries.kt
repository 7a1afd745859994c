package maps

/** Two map puts of ints that the code's compiler outlined into one call. */
object MapEntries {
    fun putInts(first: Int, map: MutableMap<String, Any>, firstKey: String, second: Int, secondKey: String) {
        map[firstKey] = first
        map[secondKey] = second
    }
}
