package mapping

/** Kotlin's mutableMapOf(key to value) under the name the code uses. */
object MapBuilders {
    fun singleEntry(key: String, value: String): MutableMap<String, Any> = mutableMapOf(key to value)
}
