package Ze

/** Kotlin's mutableMapOf(vararg Pair) (D0) and toMap of pairs (K0) under their generated names. */
object B_2 {
    @JvmStatic fun <K, V> D0(vararg pairs: Pair<K, V>): MutableMap<K, V> = mutableMapOf(*pairs)
    @JvmStatic fun K0(pairs: Iterable<*>): Map<Any?, Any?> = pairs.associate { it as Pair<*, *> }
}
